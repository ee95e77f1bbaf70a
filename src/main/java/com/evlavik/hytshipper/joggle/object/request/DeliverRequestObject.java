/*
 * Request body for a new goods posting: the inherited shared fields plus a DeliverRequestParam in
 * param.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.DeliverRequestParam;

public class DeliverRequestObject extends BaseRequestObject {
	private DeliverRequestParam param;

	public void setParam(DeliverRequestParam param) {
		this.param = param;
	}

}
