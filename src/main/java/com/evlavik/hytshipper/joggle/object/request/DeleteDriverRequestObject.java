/*
 * Carries a DeleteDriverRequestParam in param next to the shared fields inherited from
 * BaseRequestObject. param stays null until set.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.DeleteDriverRequestParam;

public class DeleteDriverRequestObject extends BaseRequestObject {
	private DeleteDriverRequestParam param;

	public void setParam(DeleteDriverRequestParam param) {
		this.param = param;
	}

}
