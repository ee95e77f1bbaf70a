/*
 * Serializable request holder for two identifier strings, applyNo and weixinNo, stored as given
 * without checks.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

public class UserInfoRequestParam implements Serializable {
	private String applyNo;
	private String weixinNo;
	public String getApplyNo() {
		return applyNo;
	}
	public String getWeixinNo() {
		return weixinNo;
	}
	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}
	public void setWeixinNo(String weixinNo) {
		this.weixinNo = weixinNo;
	}
	
}
