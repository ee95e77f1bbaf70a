/*
 * Carries a ShipperRequestParam in param on top of the inherited BaseRequestObject fields. param
 * stays null until set.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.ShipperRequestParam;

public class ShipperRequestObjcet extends BaseRequestObject {
	private ShipperRequestParam param;

	public void setParam(ShipperRequestParam param) {
		this.param = param;
	}

}
