/*
 * Response wrapper that adds one UserModel record to BaseResponseObject and returns it as set.
 */
package com.evlavik.hytshipper.joggle.object.response;

import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.user.UserModel;

public class LoginResponseObject extends BaseResponseObject {
	private UserModel record;

	public UserModel getRecord() {
		return record;
	}

	public void setRecord(UserModel record) {
		this.record = record;
	}
	
}
