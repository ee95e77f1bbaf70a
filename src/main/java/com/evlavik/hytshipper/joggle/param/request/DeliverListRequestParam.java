/*
 * All four filters are strings with setters only, so any filter that is never set stays null.
 * goodsDate is kept as the caller formats it, with no parsing here.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * Filter of the goods postings list: list type, origin and destination area ids, loading date.
 */
public class DeliverListRequestParam implements Serializable {
	private String queryType;
	private String origin;
	private String destination;
	private String goodsDate;

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setGoodsDate(String goodsDate) {
		this.goodsDate = goodsDate;
	}

}
