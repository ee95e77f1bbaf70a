/*
 * Request body for setting a pay password by code: the inherited shared fields plus a
 * ForgetPaywordRequestParam in param.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.ForgetPaywordRequestParam;

public class ForgetPaywordRequestObject extends BaseRequestObject {
	private ForgetPaywordRequestParam param;

	public void setParam(ForgetPaywordRequestParam param) {
		this.param = param;
	}

}
