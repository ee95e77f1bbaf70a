/*
 * Carries one userId, set through its setter; the class has no other state.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * The user whose record is asked for.
 */
public class SeeUserRequestParam implements Serializable {
	private String userId;

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
