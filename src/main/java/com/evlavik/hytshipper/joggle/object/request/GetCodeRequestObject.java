/*
 * Request body for an SMS code: the shared BaseRequestObject fields plus a GetCodeRequestParam in
 * param.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.GetCodeRequestParam;

public class GetCodeRequestObject extends BaseRequestObject {
	private GetCodeRequestParam param;

	public void setParam(GetCodeRequestParam param) {
		this.param = param;
	}

}
