/*
 * Holds only driverId, which stays null until setDriverId is called.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * The driver whose details are asked for.
 */
public class DriverDetailRequestParam implements Serializable {
	private String driverId;

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

}
