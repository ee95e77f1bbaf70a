/*
 * Response wrapper that adds a single DeliverDetailResponseParam record to BaseResponseObject,
 * holding it as set with no checks.
 */
package com.evlavik.hytshipper.joggle.object.response;

import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.param.response.DeliverDetailResponseParam;

public class DeliverDetailResponseObject extends BaseResponseObject {
	private DeliverDetailResponseParam record;

	public DeliverDetailResponseParam getRecord() {
		return record;
	}

	public void setRecord(DeliverDetailResponseParam record) {
		this.record = record;
	}
	
}
