/*
 * Read-only view of one goods posting: route (origin, destination), cargo (goodsName, weight,
 * carLongType), freight, loadingDate, way and info, plus the list fields topnum and often.
 * Alongside it sit the order fields, from orderId through driverPhone. Every value, even weight,
 * freight and the status flags, is a String with only a getter, so any numeric or status use needs
 * parsing or string comparison by the caller.
 */
package com.evlavik.hytshipper.joggle.param.response;

import java.io.Serializable;

/**
 * One goods posting of a list, with its order state when a driver has taken it.
 */
public class HZGoodsorderResponseParam implements Serializable {
	private String recordId;
	private String imgurl;
	private String origin;
	private String destination;
	private String createdate;
	private String carLongType;
	private String weight;
	private String goodsName;
	private String freight;
	private String loadingDate;
	private String way;
	private String info;
	private String topnum;
	private String often;
	/**
	 * The order fields start here; one object carries both the posting and its order, with no
	 * separate type for the order.
	 */
	private String orderId;
	private String orderStatus;
	private String shipperStatus;
	private String driverStatus;
	private String isComment;
	private String driverId;
	private String driverPhone;

	public String getRecordId() {
		return recordId;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getOrigin() {
		return origin;
	}

	public String getDestination() {
		return destination;
	}

	public String getCreatedate() {
		return createdate;
	}

	public String getCarLongType() {
		return carLongType;
	}

	public String getWeight() {
		return weight;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getFreight() {
		return freight;
	}

	public String getLoadingDate() {
		return loadingDate;
	}

	public String getWay() {
		return way;
	}

	public String getInfo() {
		return info;
	}

	public String getTopnum() {
		return topnum;
	}

	public String getOften() {
		return often;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getShipperStatus() {
		return shipperStatus;
	}

	public String getDriverStatus() {
		return driverStatus;
	}

	public String getIsComment() {
		return isComment;
	}

	public String getDriverId() {
		return driverId;
	}

	public String getDriverPhone() {
		return driverPhone;
	}

}
