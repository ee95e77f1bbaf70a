/*
 * Serializable data holder for one delivery detail record. It combines driver fields (id, name,
 * phone, avatar, status), goods and order fields (goods name and image, order ids, freight,
 * deposit, weight, payment type) and route data (origin, destination and three latitude and
 * longitude pairs). It has no logic: every accessor only reads or assigns one field, without
 * checks or conversion. Instances travel in the record field of DeliverDetailResponseObject. Dates
 * and statuses are kept as raw strings, so any parsing or formatting happens in the code that
 * fills or reads them.
 */
package com.evlavik.hytshipper.joggle.param.response;

import java.io.Serializable;

public class DeliverDetailResponseParam implements Serializable {
	/**
	 * Fixed stream id that Java serialization compares when reading an instance back, so changing
	 * it makes earlier serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 6289753867237475228L;
	private String driverId;
	private String name;
	private String driverName;
	private String driverPhone;
	private String carLongType;
	private String createdate;
	private String goodsName;
	private String goodsImgurl;
	/**
	 * phoneNum, tradingNum, deliveryNum and lookNum are primitive ints, so an unset count reads as
	 * 0 rather than null.
	 */
	private int phoneNum;
	private int tradingNum;
	private double rate;
	/**
	 * freight, distance and deposit are boxed Doubles that stay null until set. Assigning one of
	 * their getters to a double unboxes it and throws NullPointerException when it is null. rate
	 * is primitive and defaults to 0.0 instead.
	 */
	private Double freight;
	private Double distance;
	private Double deposit;
	private String way;
	/**
	 * Weight is held as text rather than a number, so any arithmetic on it needs parsing by the
	 * caller.
	 */
	private String weight;
	private String orderId;
	/**
	 * driverstatus, shipperstatus, isComment and payType are plain strings, and this class defines
	 * no allowed values for them.
	 */
	private String driverstatus;
	private String info;
	private String destination;
	private String origin;//发货人起始地点
	private String driverdate;
	private String loadingDate;
	private String imgurl;
	private String orderCreateDate;//发货人时间
	private String isComment;//评论状态
	private String driverImgurl;//司机头像
	private int deliveryNum;//发货数量
	private int lookNum;//抢单数
	private String goodsorderId;
	private String shipperstatus;
	private String payType;
	/**
	 * The six coordinate fields are primitive doubles defaulting to 0.0, so a pair never set
	 * cannot be told apart from a real point at latitude 0, longitude 0.
	 */
	private double deslat;//目的地纬度
	private double deslon;//目的地经度
	private double orilat;//出发地纬度
	private double orilon;//出发地经度
	private double lat;//实时纬度
	private double lon;//实时经度

	/**
	 * Accessors are sorted by property name, all getters first and then all setters, and none of
	 * them validates its value.
	 */
	public String getCarLongType() {
		return carLongType;
	}
	public String getCreatedate() {
		return createdate;
	}
	public int getDeliveryNum() {
		return deliveryNum;
	}
	/**
	 * Returns null when deposit was never set or was set to null.
	 */
	public Double getDeposit() {
		return deposit;
	}
	public double getDeslat() {
		return deslat;
	}
	public double getDeslon() {
		return deslon;
	}
	public String getDestination() {
		return destination;
	}
	/**
	 * Returns null when distance was never set or was set to null.
	 */
	public Double getDistance() {
		return distance;
	}
	public String getDriverId() {
		return driverId;
	}
	public String getDriverImgurl() {
		return driverImgurl;
	}
	public String getDriverName() {
		return driverName;
	}
	public String getDriverPhone() {
		return driverPhone;
	}
	public String getDriverdate() {
		return driverdate;
	}
	public String getDriverstatus() {
		return driverstatus;
	}
	/**
	 * Returns null when freight was never set or was set to null.
	 */
	public Double getFreight() {
		return freight;
	}
	public String getGoodsImgurl() {
		return goodsImgurl;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public String getGoodsorderId() {
		return goodsorderId;
	}
	public String getImgurl() {
		return imgurl;
	}
	public String getInfo() {
		return info;
	}
	public String getIsComment() {
		return isComment;
	}
	public double getLat() {
		return lat;
	}
	public String getLoadingDate() {
		return loadingDate;
	}
	public double getLon() {
		return lon;
	}
	public int getLookNum() {
		return lookNum;
	}
	public String getName() {
		return name;
	}
	public String getOrderCreateDate() {
		return orderCreateDate;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrigin() {
		return origin;
	}
	public double getOrilat() {
		return orilat;
	}
	public double getOrilon() {
		return orilon;
	}
	public String getPayType() {
		return payType;
	}
	public int getPhoneNum() {
		return phoneNum;
	}
	public double getRate() {
		return rate;
	}
	public String getShipperstatus() {
		return shipperstatus;
	}
	public int getTradingNum() {
		return tradingNum;
	}
	public String getWay() {
		return way;
	}
	public String getWeight() {
		return weight;
	}
	public void setCarLongType(String carLongType) {
		this.carLongType = carLongType;
	}
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	public void setDeliveryNum(int deliveryNum) {
		this.deliveryNum = deliveryNum;
	}
	public void setDeposit(Double deposit) {
		this.deposit = deposit;
	}
	public void setDeslat(double deslat) {
		this.deslat = deslat;
	}
	public void setDeslon(double deslon) {
		this.deslon = deslon;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public void setDistance(Double distance) {
		this.distance = distance;
	}
	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}
	public void setDriverImgurl(String driverImgurl) {
		this.driverImgurl = driverImgurl;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}
	public void setDriverdate(String driverdate) {
		this.driverdate = driverdate;
	}
	public void setDriverstatus(String driverstatus) {
		this.driverstatus = driverstatus;
	}
	public void setFreight(Double freight) {
		this.freight = freight;
	}
	public void setGoodsImgurl(String goodsImgurl) {
		this.goodsImgurl = goodsImgurl;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public void setGoodsorderId(String goodsorderId) {
		this.goodsorderId = goodsorderId;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setIsComment(String isComment) {
		this.isComment = isComment;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLoadingDate(String loadingDate) {
		this.loadingDate = loadingDate;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public void setLookNum(int lookNum) {
		this.lookNum = lookNum;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrderCreateDate(String orderCreateDate) {
		this.orderCreateDate = orderCreateDate;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public void setOrilat(double orilat) {
		this.orilat = orilat;
	}
	public void setOrilon(double orilon) {
		this.orilon = orilon;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setPhoneNum(int phoneNum) {
		this.phoneNum = phoneNum;
	}
	public void setRate(double rate) {
		this.rate = rate;
	}
	public void setShipperstatus(String shipperstatus) {
		this.shipperstatus = shipperstatus;
	}
	public void setTradingNum(int tradingNum) {
		this.tradingNum = tradingNum;
	}
	public void setWay(String way) {
		this.way = way;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	/**
	 * Static accessor that returns the serialization constant above and does not depend on any
	 * instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
}
