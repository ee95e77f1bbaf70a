/*
 * Paged list response that adds WalletListResponseParam records, a query time string, a total
 * count and a money total to BaseResponseObject. Each value is stored by its own setter, and none
 * is derived from another.
 */
package com.evlavik.hytshipper.joggle.object.response;

import com.evlavik.hytshipper.joggle.object.BaseResponseObject;
import com.evlavik.hytshipper.joggle.param.response.WalletListResponseParam;

import java.util.List;

public class WalletListResponseObject extends BaseResponseObject {
	private List<WalletListResponseParam> recordList;
	private String firstQueryTime;
	private int totalCount;
	/**
	 * The sum is set directly, not computed from recordList, and it reads 0.0 until set. As a
	 * double, it can carry binary rounding in decimal amounts.
	 */
	private double allMoney;

	public double getAllMoney() {
		return allMoney;
	}

	public String getFirstQueryTime() {
		return firstQueryTime;
	}

	public List<WalletListResponseParam> getRecordList() {
		return recordList;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setAllMoney(double allMoney) {
		this.allMoney = allMoney;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}

	public void setRecordList(List<WalletListResponseParam> recordList) {
		this.recordList = recordList;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
