/*
 * Carries a SeePhotoRequestParam in param on top of the shared BaseRequestObject fields. param
 * stays null until set.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.SeePhotoRequestParam;

public class SeePhotoRequestObject extends BaseRequestObject {
	private SeePhotoRequestParam param;

	public void setParam(SeePhotoRequestParam param) {
		this.param = param;
	}

}
