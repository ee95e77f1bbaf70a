/*
 * Request body for adding a rating: the shared BaseRequestObject fields plus an
 * AddEvaluateRequestParam in param.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.AddEvaluateRequestParam;

public class AddEvaluateRequestObject extends BaseRequestObject {
	private AddEvaluateRequestParam param;

	public void setParam(AddEvaluateRequestParam param) {
		this.param = param;
	}

}
