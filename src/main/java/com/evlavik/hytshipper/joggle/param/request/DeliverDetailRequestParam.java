/*
 * Serializable request holder with a goods id and a query type string; this class defines no
 * allowed query types.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

public class DeliverDetailRequestParam implements Serializable {
	private String goodsId;
	private String queryType;
	public String getGoodsId() {
		return goodsId;
	}
	public String getQueryType() {
		return queryType;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}
}
