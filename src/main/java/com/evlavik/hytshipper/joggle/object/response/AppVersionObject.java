/*
 * Response wrapper that adds one AppVersionParam payload to the fields inherited from
 * BaseResponseObject, with no logic of its own.
 */
package com.evlavik.hytshipper.joggle.object.response;

import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.param.response.AppVersionParam;

public class AppVersionObject extends BaseResponseObject {
	private AppVersionParam param;

	public AppVersionParam getParam() {
		return param;
	}

	public void setParam(AppVersionParam param) {
		this.param = param;
	}
	
}
