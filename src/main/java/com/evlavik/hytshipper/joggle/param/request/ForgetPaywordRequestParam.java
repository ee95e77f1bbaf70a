/*
 * Stores the code and the new pay password as given. Neither is checked or transformed here.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * A pay password set by SMS code.
 */
public class ForgetPaywordRequestParam implements Serializable {
	private String captcha;
	private String payPwd;

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

}
