/*
 * userPwd and captch sit side by side, and nothing here ties them to loginType. The caller must
 * set the one that matches, and the other stays null.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * A login by password or by SMS code (captch).
 */
public class LoginRequestParam implements Serializable {
	private String loginName;
	private String userPwd;
	private String captch;
	private String type;
	private String loginType;

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public void setCaptch(String captch) {
		this.captch = captch;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

}
