/*
 * Response wrapper that adds a list of DataIndexResponseParam entries to BaseResponseObject,
 * holding them without validation or copying.
 */
package com.evlavik.hytshipper.joggle.object.response;

import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.param.response.DataIndexResponseParam;

import java.util.List;

public class DataIndexResponseObject extends BaseResponseObject {
	/**
	 * The setter stores the given list reference and the getter returns it, so the list is null
	 * until set and any change to it is shared.
	 */
	private List<DataIndexResponseParam> dataList;

	public List<DataIndexResponseParam> getDataList() {
		return dataList;
	}

	public void setDataList(List<DataIndexResponseParam> dataList) {
		this.dataList = dataList;
	}
	
}
