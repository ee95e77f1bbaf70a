/*
 * Carries a RegisterRequestParam in param next to the shared fields inherited from
 * BaseRequestObject. param stays null until set.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.RegisterRequestParam;

public class RegisterRequestObject extends BaseRequestObject {
	private RegisterRequestParam param;

	public void setParam(RegisterRequestParam param) {
		this.param = param;
	}

}
