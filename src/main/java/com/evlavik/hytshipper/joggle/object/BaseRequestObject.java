/*
 * Every request type here extends this class to inherit the six shared fields. They have setters
 * only, so nothing in this class reads them back.
 */
package com.evlavik.hytshipper.joggle.object;

import java.io.Serializable;

/**
 * Fields every request carries; HttpTool fills them before sending.
 */
public class BaseRequestObject implements Serializable {
	/**
	 * Each field stays null until its setter is called.
	 */
	private String appDeviceNumber;
	private String platform;
	private String version;
	private String type;
	private String token;
	private String userId;

	public void setAppDeviceNumber(String appDeviceNumber) {
		this.appDeviceNumber = appDeviceNumber;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
