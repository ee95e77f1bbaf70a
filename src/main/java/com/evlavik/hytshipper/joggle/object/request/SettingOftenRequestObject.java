/*
 * Carries a SettingOftenRequestParam in param alongside the shared fields inherited from
 * BaseRequestObject. param stays null until setParam is called.
 */
package com.evlavik.hytshipper.joggle.object.request;

import com.evlavik.hytshipper.joggle.object.BaseRequestObject;
import com.evlavik.hytshipper.joggle.param.request.SettingOftenRequestParam;

public class SettingOftenRequestObject extends BaseRequestObject {
	private SettingOftenRequestParam param;

	public void setParam(SettingOftenRequestParam param) {
		this.param = param;
	}

}
