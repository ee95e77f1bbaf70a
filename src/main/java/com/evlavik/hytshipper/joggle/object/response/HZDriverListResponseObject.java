/*
 * Paged list response that adds a list of HZDriverListResponseParam records, a query time string
 * and a total count to BaseResponseObject, all set independently.
 */
package com.evlavik.hytshipper.joggle.object.response;

import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.param.response.HZDriverListResponseParam;

import java.util.List;

public class HZDriverListResponseObject extends BaseResponseObject {
	private List<HZDriverListResponseParam> recordList;
	/**
	 * This is kept as the raw string it was given; this class neither parses nor generates it.
	 */
	private String firstQueryTime;
	/**
	 * The total is set separately from recordList, so it need not match recordList.size(), and it
	 * reads 0 when never set.
	 */
	private int totalCount;
	
	public String getFirstQueryTime() {
		return firstQueryTime;
	}
	public List<HZDriverListResponseParam> getRecordList() {
		return recordList;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}
	public void setRecordList(List<HZDriverListResponseParam> recordList) {
		this.recordList = recordList;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
}
