/*
 * Request body for clearing messages: the inherited shared fields plus a NoticeClearRequestParam
 * in param.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.NoticeClearRequestParam;

public class NoticeClearRequestObject extends BaseRequestObject {
	private NoticeClearRequestParam param;

	public void setParam(NoticeClearRequestParam param) {
		this.param = param;
	}

}
