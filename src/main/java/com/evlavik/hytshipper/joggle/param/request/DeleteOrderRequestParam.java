/*
 * Holds only goodsId, which stays null until setGoodsId is called.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * The goods posting to delete.
 */
public class DeleteOrderRequestParam implements Serializable {
	private String goodsId;

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

}
