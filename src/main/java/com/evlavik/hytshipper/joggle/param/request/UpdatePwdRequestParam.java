/*
 * Pairs the old and new login password strings, each set by its setter; nothing here compares
 * them.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * A login password change.
 */
public class UpdatePwdRequestParam implements Serializable {
	private String oldPwd;
	private String newPwd;

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

}
