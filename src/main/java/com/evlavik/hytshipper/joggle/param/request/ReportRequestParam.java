/*
 * Holds a report as objid, phone and free-text info, each set through its own setter; the class
 * exposes no getters.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * A report of a driver.
 */
public class ReportRequestParam implements Serializable {
	private String objid;
	private String phone;
	private String info;

	public void setObjid(String objid) {
		this.objid = objid;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setInfo(String info) {
		this.info = info;
	}

}
