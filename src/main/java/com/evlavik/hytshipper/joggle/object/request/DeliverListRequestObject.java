/*
 * Request body for the goods postings list: the shared BaseRequestObject fields, a
 * DeliverListRequestParam filter in param, and a PaginationBaseObject giving the page and the
 * first query time.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.object.PaginationBaseObject;
import com.evlavik.hytshipper.joggle.param.request.DeliverListRequestParam;

public class DeliverListRequestObject extends BaseRequestObject {
	private DeliverListRequestParam param;
	private PaginationBaseObject pagination;

	public void setParam(DeliverListRequestParam param) {
		this.param = param;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

}
