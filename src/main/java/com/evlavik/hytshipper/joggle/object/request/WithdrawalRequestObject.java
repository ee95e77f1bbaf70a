/*
 * Carries a WithdrawalRequestParam in param on top of the shared fields inherited from
 * BaseRequestObject. param stays null until set.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.WithdrawalRequestParam;

public class WithdrawalRequestObject extends BaseRequestObject {
	private WithdrawalRequestParam param;

	public void setParam(WithdrawalRequestParam param) {
		this.param = param;
	}

}
