/*
 * Carries a UserInfoRequestParam in param alongside the shared fields inherited from
 * BaseRequestObject. param stays null until set.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.UserInfoRequestParam;

public class UserInfoRequestObject extends BaseRequestObject {
	private UserInfoRequestParam param;

	public void setParam(UserInfoRequestParam param) {
		this.param = param;
	}

}
