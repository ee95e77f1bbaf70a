/*
 * Serializable data holder for one driver's detail record: name, photo URL, car id and length
 * type, creation date, good, middle and bad counts, an overall rate, a waybill count and a list of
 * evaluation labels. It has no logic and is carried in DriverDetailResponseObject's record field.
 */
package com.evlavik.hytshipper.joggle.param.response;

import java.io.Serializable;
import java.util.List;

public class DriverDetailResponseParam implements Serializable {
	private int badNum;
	private String carId;
	private String carLongType;
	private String createdate;
	private String imgurl;
	/**
	 * goodNum, middleNum and badNum are independent ints defaulting to 0, and rate is set on its
	 * own rather than computed from them here.
	 */
	private int goodNum;
	private int middleNum;
	private String name;
	/**
	 * tradingNum and sendCount are strings in this class, so numeric use requires parsing by the
	 * caller.
	 */
	private String tradingNum;
	private double rate;
	/**
	 * Each element pairs a label text with its count string. The setter keeps the given list
	 * reference, so it is null until set and changes to it are shared.
	 */
	private List<LabelMapContent> labelMap;
	/**
	 *运单数
	 */
	private String sendCount;

	public int getBadNum() {
		return badNum;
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

	public int getGoodNum() {
		return goodNum;
	}

	public String getImgurl() {
		return imgurl;
	}

	public List<LabelMapContent> getLabelMap() {
		return labelMap;
	}

	public int getMiddleNum() {
		return middleNum;
	}

	public String getName() {
		return name;
	}

	public double getRate() {
		return rate;
	}

	public String getSendCount() {
		return sendCount;
	}

	public String getTradingNum() {
		return tradingNum;
	}

	public void setBadNum(int badNum) {
		this.badNum = badNum;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}


	public void setCarLongType(String carLongType) {
		this.carLongType = carLongType;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public void setGoodNum(int goodNum) {
		this.goodNum = goodNum;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setLabelMap(List<LabelMapContent> labelMap) {
		this.labelMap = labelMap;
	}

	public void setMiddleNum(int middleNum) {
		this.middleNum = middleNum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public void setSendCount(String sendCount) {
		this.sendCount = sendCount;
	}

	public void setTradingNum(String tradingNum) {
		this.tradingNum = tradingNum;
	}

}
