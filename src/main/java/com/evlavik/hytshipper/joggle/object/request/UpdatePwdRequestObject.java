/*
 * Carries an UpdatePwdRequestParam in param next to the shared BaseRequestObject fields. param
 * stays null until set.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.UpdatePwdRequestParam;

public class UpdatePwdRequestObject extends BaseRequestObject {
	private UpdatePwdRequestParam param;

	public void setParam(UpdatePwdRequestParam param) {
		this.param = param;
	}

}
