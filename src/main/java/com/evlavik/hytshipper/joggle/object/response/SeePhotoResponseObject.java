/*
 * Response wrapper that adds one SeePhotoResponseParam record to BaseResponseObject, with plain
 * accessors and no logic.
 */
package com.evlavik.hytshipper.joggle.object.response;

import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.param.response.SeePhotoResponseParam;

public class SeePhotoResponseObject extends BaseResponseObject {
	private SeePhotoResponseParam record;

	public SeePhotoResponseParam getRecord() {
		return record;
	}

	public void setRecord(SeePhotoResponseParam record) {
		this.record = record;
	}
	
}
