/*
 * Collects every field of the posting through separate setters and does no checks, so required
 * fields, ranges and formats are up to the caller. Weight, freight, deposit and the loading date
 * are strings, kept exactly as the caller formats them.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * A new goods posting.
 */
public class DeliverRequestParam implements Serializable {
	private String origin;
	/**
	 * Coordinates are doubles that default to 0.0, so an unset origin or destination point reads
	 * as latitude 0, longitude 0.
	 */
	private double orilat;
	private double orilon;
	private String destination;
	private double deslat;
	private double deslon;
	private String carLongType;
	private String weight;
	private String loadingDate;
	private String name;
	private String way;
	private String freight;
	private String deposit;
	private String payType;
	private String info;
	/**
	 * Kept as a plain string, and its values are not checked here.
	 */
	private String often;

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setOrilat(double orilat) {
		this.orilat = orilat;
	}

	public void setOrilon(double orilon) {
		this.orilon = orilon;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setDeslat(double deslat) {
		this.deslat = deslat;
	}

	public void setDeslon(double deslon) {
		this.deslon = deslon;
	}

	public void setCarLongType(String carLongType) {
		this.carLongType = carLongType;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setLoadingDate(String loadingDate) {
		this.loadingDate = loadingDate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setWay(String way) {
		this.way = way;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setOften(String often) {
		this.often = often;
	}

}
