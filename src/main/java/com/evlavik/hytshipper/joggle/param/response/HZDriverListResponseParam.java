/*
 * One driver row of a list: recordId, name, imgurl, phone, carId, carLongType and createdate, all
 * Strings exposed only through getters, so the class itself never changes them.
 */
package com.evlavik.hytshipper.joggle.param.response;

import java.io.Serializable;

/**
 * One driver of a list.
 */
public class HZDriverListResponseParam implements Serializable {
	private String recordId;
	private String name;
	private String imgurl;
	private String phone;
	private String carId;
	private String carLongType;
	private String createdate;

	public String getRecordId() {
		return recordId;
	}

	public String getName() {
		return name;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getPhone() {
		return phone;
	}

	public String getCarId() {
		return carId;
	}

	public String getCarLongType() {
		return carLongType;
	}

	public String getCreatedate() {
		return createdate;
	}

}
