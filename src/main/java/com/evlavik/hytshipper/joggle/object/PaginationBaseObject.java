/*
 * firstQueryTime stays null until set, for example from a list response's getFirstQueryTime.
 */
package com.evlavik.hytshipper.joggle.object;

import java.io.Serializable;

/**
 * Paging of a list request: the page asked for, and the time of the first query so that later pages
 * stay on the same snapshot.
 */
public class PaginationBaseObject implements Serializable {
	/**
	 * Starts at 1, so a new object asks for the first page.
	 */
	private int page = 1;
	private String firstQueryTime;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setFirstQueryTime(String firstQueryTime) {
		this.firstQueryTime = firstQueryTime;
	}

}
