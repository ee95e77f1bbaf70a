/*
 * Response wrapper that adds a list of ProvinceModel entries to BaseResponseObject, storing and
 * returning the same list reference.
 */
package com.evlavik.hytshipper.joggle.object.response;

import com.evlavik.hytshipper.joggle.ProvinceModel;
import com.evlavik.hytshipper.joggle.object.BaseResponseObject;

import java.util.List;

public class ProvinceResponseObject extends BaseResponseObject {
	private List<ProvinceModel> recordList;

	public List<ProvinceModel> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<ProvinceModel> recordList) {
		this.recordList = recordList;
	}
	
}
