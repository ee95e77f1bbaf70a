/*
 * Request body asking for one driver's details: the shared BaseRequestObject fields plus a
 * DriverDetailRequestParam in param.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.DriverDetailRequestParam;

public class DriverDetailRequestObject extends BaseRequestObject {
	private DriverDetailRequestParam param;

	public void setParam(DriverDetailRequestParam param) {
		this.param = param;
	}

}
