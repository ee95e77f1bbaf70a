/*
 * Gathers a shipper's certification data: name, ID number and phone, company name with address and
 * detailed address, and the image fields imgurl, idCardImg and businessImg. Every field is a
 * String set through its own setter and stays null until set. The class has no getters and no
 * validation, so it does no completeness check itself.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * The shipper certification.
 */
public class ShipperRequestParam implements Serializable {
	private String imgurl;
	private String idCardImg;
	private String name;
	private String idcardNum;
	private String phone;
	private String companyName;
	private String companyAddr;
	private String companyAddrDetail;
	private String businessImg;

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setIdCardImg(String idCardImg) {
		this.idCardImg = idCardImg;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIdcardNum(String idcardNum) {
		this.idcardNum = idcardNum;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCompanyAddr(String companyAddr) {
		this.companyAddr = companyAddr;
	}

	public void setCompanyAddrDetail(String companyAddrDetail) {
		this.companyAddrDetail = companyAddrDetail;
	}

	public void setBusinessImg(String businessImg) {
		this.businessImg = businessImg;
	}

}
