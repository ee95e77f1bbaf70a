/*
 * Request body for data index entries: the shared BaseRequestObject fields plus a
 * DataIndexRequestParam naming them.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.DataIndexRequestParam;

public class DataIndexRequestObject extends BaseRequestObject {
	private DataIndexRequestParam param;

	public void setParam(DataIndexRequestParam param) {
		this.param = param;
	}

}
