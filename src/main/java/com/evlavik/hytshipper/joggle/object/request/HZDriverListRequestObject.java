/*
 * Request body for the drivers list: the shared BaseRequestObject fields, an
 * HZDriverListRequestParam filter in param, and a PaginationBaseObject selecting the page and the
 * first query time.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.object.PaginationBaseObject;
import com.evlavik.hytshipper.joggle.param.request.HZDriverListRequestParam;

public class HZDriverListRequestObject extends BaseRequestObject {
	private HZDriverListRequestParam param;
	private PaginationBaseObject pagination;

	public void setParam(HZDriverListRequestParam param) {
		this.param = param;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

}
