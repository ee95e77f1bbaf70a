/*
 * Response carrying HZGoodsorderResponseParam rows. Its firstQueryTime can be passed to
 * PaginationBaseObject.setFirstQueryTime so later page requests use the same snapshot. If each
 * page held 20 rows, a totalCount of 45 would span pages 1 to 3.
 */
package com.evlavik.hytshipper.joggle.object.response;

import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.param.response.HZGoodsorderResponseParam;

import java.util.List;

/**
 * One page of a list, the time of the first query and the total count.
 */
public class HZGoodsorderResponseObject extends BaseResponseObject {
	private List<HZGoodsorderResponseParam> recordList;
	private String firstQueryTime;
	private int totalCount;

	public List<HZGoodsorderResponseParam> getRecordList() {
		return recordList;
	}

	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public int getTotalCount() {
		return totalCount;
	}

}
