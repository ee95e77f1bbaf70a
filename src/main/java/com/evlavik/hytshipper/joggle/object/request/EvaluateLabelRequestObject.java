/*
 * Carries an EvaluateLabelRequestParam in param alongside the shared fields inherited from
 * BaseRequestObject. param stays null until set.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.EvaluateLabelRequestParam;

public class EvaluateLabelRequestObject extends BaseRequestObject {
	private EvaluateLabelRequestParam param;

	public void setParam(EvaluateLabelRequestParam param) {
		this.param = param;
	}

}
