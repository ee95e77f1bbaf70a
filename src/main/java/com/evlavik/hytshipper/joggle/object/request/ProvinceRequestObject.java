/*
 * Request body for a region list: the shared BaseRequestObject fields plus a ProvinceRequestParam
 * in param.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.ProvinceRequestParam;

public class ProvinceRequestObject extends BaseRequestObject {
	private ProvinceRequestParam param;

	public void setParam(ProvinceRequestParam param) {
		this.param = param;
	}

}
