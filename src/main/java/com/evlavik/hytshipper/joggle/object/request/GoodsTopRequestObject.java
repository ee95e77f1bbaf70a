/*
 * Request body for putting a posting on top: the inherited shared fields plus a
 * GoodsTopRequestParam in param.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.GoodsTopRequestParam;

public class GoodsTopRequestObject extends BaseRequestObject {
	private GoodsTopRequestParam param;

	public void setParam(GoodsTopRequestParam param) {
		this.param = param;
	}

}
