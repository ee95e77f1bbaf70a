/*
 * Phone, new password and code are stored as given, with no format or length checks. An unset
 * field stays null.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * A login password reset by SMS code.
 */
public class ForgetPasswordRequestParam implements Serializable {
	private String phone;
	private String userPwd;
	private String captcha;

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

}
