/*
 * Carries a CallDriverRequestParam in param alongside the shared fields inherited from
 * BaseRequestObject. param stays null until set.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.CallDriverRequestParam;

public class CallDriverRequestObject extends BaseRequestObject {
	private CallDriverRequestParam param;

	public void setParam(CallDriverRequestParam param) {
		this.param = param;
	}

}
