/*
 * Carries a WalletListRequestParam in param and a PaginationBaseObject in pagination, next to the
 * shared BaseRequestObject fields. Both stay null until their setters are called.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.object.PaginationBaseObject;
import com.evlavik.hytshipper.joggle.param.request.WalletListRequestParam;

public class WalletListRequestObject extends BaseRequestObject {
	private WalletListRequestParam param;
	private PaginationBaseObject pagination;

	public void setParam(WalletListRequestParam param) {
		this.param = param;
	}

	public void setPagination(PaginationBaseObject pagination) {
		this.pagination = pagination;
	}

}
