/*
 * Request body for a login password reset: the shared BaseRequestObject fields plus a
 * ForgetPasswordRequestParam in param.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.ForgetPasswordRequestParam;

public class ForgetPasswordRequestObject extends BaseRequestObject {
	private ForgetPasswordRequestParam param;

	public void setParam(ForgetPasswordRequestParam param) {
		this.param = param;
	}

}
