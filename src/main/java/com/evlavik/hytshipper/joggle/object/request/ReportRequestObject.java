/*
 * Carries a ReportRequestParam in param alongside the inherited BaseRequestObject fields. param
 * stays null until set.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.ReportRequestParam;

public class ReportRequestObject extends BaseRequestObject {
	private ReportRequestParam param;

	public void setParam(ReportRequestParam param) {
		this.param = param;
	}

}
