/*
 * Request body for sending feedback: the inherited BaseRequestObject fields plus an
 * AddFeedbackRequestParam in param.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.AddFeedbackRequestParam;

public class AddFeedbackRequestObject extends BaseRequestObject {
	private AddFeedbackRequestParam param;

	public void setParam(AddFeedbackRequestParam param) {
		this.param = param;
	}

}
