/*
 * Response wrapper that adds a single DriverDetailResponseParam record to BaseResponseObject,
 * holding it as set with no checks.
 */
package com.evlavik.hytshipper.joggle.object.response;

import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.param.response.DriverDetailResponseParam;

public class DriverDetailResponseObject extends BaseResponseObject {
	private DriverDetailResponseParam record;

	public DriverDetailResponseParam getRecord() {
		return record;
	}

	public void setRecord(DriverDetailResponseParam record) {
		this.record = record;
	}
	
}
