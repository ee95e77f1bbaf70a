/*
 * Holds the fields of an account registration (phone, captch, loginPwd, invitationCode, type),
 * filled through setters; the class has no getters, so nothing in it reads them back.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * A new account.
 */
public class RegisterRequestParam implements Serializable {
	private String phone;
	private String captch;
	private String loginPwd;
	private String invitationCode;
	private String type;

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setCaptch(String captch) {
		this.captch = captch;
	}

	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}

	public void setInvitationCode(String invitationCode) {
		this.invitationCode = invitationCode;
	}

	public void setType(String type) {
		this.type = type;
	}

}
