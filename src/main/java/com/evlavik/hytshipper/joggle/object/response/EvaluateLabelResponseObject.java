/*
 * Response listing rating labels as EvaluateLabelResponseParam rows. recordList stays null if
 * never filled, and totalCount is an int that defaults to 0, so check both before use.
 */
package com.evlavik.hytshipper.joggle.object.response;

import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.param.response.EvaluateLabelResponseParam;

import java.util.List;

/**
 * The rating labels and their total count.
 */
public class EvaluateLabelResponseObject extends BaseResponseObject {
	private List<EvaluateLabelResponseParam> recordList;
	private int totalCount;

	public List<EvaluateLabelResponseParam> getRecordList() {
		return recordList;
	}

	public int getTotalCount() {
		return totalCount;
	}

}
