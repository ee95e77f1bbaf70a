/*
 * Carries an orderId, a queryType selecting which change applies, and a loginType, all strings set
 * through setters; the class neither reads nor checks them.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * A change of an order: queryType says which one.
 */
public class SettingOftenRequestParam implements Serializable {
	private String orderId;
	private String queryType;
	private String loginType;

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

}
