/*
 * Response carrying NoticeResponeParam rows. Its firstQueryTime can go into
 * PaginationBaseObject.setFirstQueryTime for the next page request. If each page held 20 rows, a
 * totalCount of 45 would span pages 1 to 3.
 */
package com.evlavik.hytshipper.joggle.object.response;

import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.param.response.NoticeResponeParam;

import java.util.List;

/**
 * One page of a list, the time of the first query and the total count.
 */
public class NoticeResponseObject extends BaseResponseObject {
	private List<NoticeResponeParam> recordList;
	private String firstQueryTime;
	private int totalCount;

	public List<NoticeResponeParam> getRecordList() {
		return recordList;
	}

	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public int getTotalCount() {
		return totalCount;
	}

}
