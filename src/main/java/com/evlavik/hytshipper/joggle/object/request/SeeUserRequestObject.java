/*
 * Carries a SeeUserRequestParam in param next to the shared fields inherited from
 * BaseRequestObject. param stays null until set.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.SeeUserRequestParam;

public class SeeUserRequestObject extends BaseRequestObject {
	private SeeUserRequestParam param;

	public void setParam(SeeUserRequestParam param) {
		this.param = param;
	}

}
