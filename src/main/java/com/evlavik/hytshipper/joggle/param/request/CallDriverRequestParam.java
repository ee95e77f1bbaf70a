/*
 * Serializable request holder carrying a driver id and a shipper id as plain strings, with no
 * validation.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

public class CallDriverRequestParam implements Serializable {
	private String driverId;
	private String shipperId;

	public String getDriverId() {
		return driverId;
	}

	public String getShipperId() {
		return shipperId;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public void setShipperId(String shipperId) {
		this.shipperId = shipperId;
	}
	
}
