/*
 * Carries a DeliverDetailRequestParam in param on top of the shared BaseRequestObject fields.
 * param stays null until setParam is called.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.DeliverDetailRequestParam;

public class DeliverDetailRequestObject extends BaseRequestObject {
	private DeliverDetailRequestParam param;

	public void setParam(DeliverDetailRequestParam param) {
		this.param = param;
	}

}
