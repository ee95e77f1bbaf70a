/*
 * Request body for the messages list: the shared BaseRequestObject fields, a NoticeRequestParam in
 * param, and a PaginationBaseObject for the page and the first query time.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.object.PaginationBaseObject;
import com.evlavik.hytshipper.joggle.param.request.NoticeRequestParam;

public class NoticeRequestObject extends BaseRequestObject {
	private NoticeRequestParam param;
	private PaginationBaseObject pagination;

	public void setParam(NoticeRequestParam param) {
		this.param = param;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

}
