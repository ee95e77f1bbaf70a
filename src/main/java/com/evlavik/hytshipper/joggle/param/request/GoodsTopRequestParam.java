/*
 * Holds only goodsId, which is unset until setGoodsId is called.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * The goods posting to put on top.
 */
public class GoodsTopRequestParam implements Serializable {
	private String goodsId;

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

}
