/*
 * Request body for a login: the shared BaseRequestObject fields plus a LoginRequestParam in param.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.LoginRequestParam;

public class LoginRequestObject extends BaseRequestObject {
	private LoginRequestParam param;

	public void setParam(LoginRequestParam param) {
		this.param = param;
	}

}
