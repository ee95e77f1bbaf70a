/*
 * Request body for deleting a goods posting: the inherited shared fields plus a
 * DeleteOrderRequestParam in param.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.DeleteOrderRequestParam;

public class DeleteOrderRequestObject extends BaseRequestObject {
	private DeleteOrderRequestParam param;

	public void setParam(DeleteOrderRequestParam param) {
		this.param = param;
	}

}
