/*
 * Every response type here extends this class, so each one exposes the same error code, message
 * and captcha getters.
 */
package com.evlavik.hytshipper.joggle.object;

import java.io.Serializable;

/**
 * Fields every response carries: errorCode "00000" on success, errorMsg otherwise; captcha for SMS codes.
 */
public class BaseResponseObject implements Serializable {
	private String errorCode;
	private String errorMsg;
	private String captcha;

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getCaptcha() {
		return captcha;
	}

}
