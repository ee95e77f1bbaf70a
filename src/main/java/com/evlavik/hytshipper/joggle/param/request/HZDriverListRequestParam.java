/*
 * Four string filters set independently. Each stays null unless set, and no combination of them is
 * checked here.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * Filter of the drivers list.
 */
public class HZDriverListRequestParam implements Serializable {
	private String origin;
	private String destination;
	private String queryType;
	private String goodsId;

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

}
