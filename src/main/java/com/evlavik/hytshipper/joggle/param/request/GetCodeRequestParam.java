/*
 * All three values are plain strings passed through unchecked. actionType and type take whatever
 * codes the caller supplies.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * An SMS code request: the phone, what the code is for (actionType) and the user type.
 */
public class GetCodeRequestParam implements Serializable {
	private String phone;
	private String actionType;
	private String type;

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setType(String type) {
		this.type = type;
	}

}
