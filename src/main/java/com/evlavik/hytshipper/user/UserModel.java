/*
 * Holds the logged-in shipper's record: token, userId, phone, checkStatus, identity and company
 * data, image addresses, invitationCode, applyNo, weixinNo, money and isPayPwd. It is Serializable
 * so that SaveUserTool can write it whole. Only getters exist, so these values are read-only
 * through this class.
 */
package com.evlavik.hytshipper.user;

import java.io.Serializable;

/**
 * The logged-in shipper as the server returns it (login and user queries); saved by SaveUserTool.
 */
public class UserModel implements Serializable {
	private String token;
	private String userId;
	private String phone;
	private String checkStatus;
	private String name;
	private String idcard;
	private String idcardimg;
	private String imgurl;
	private String businessImg;
	private String companyName;
	private String companyAddr;
	private String companyAddrDetail;
	private String invitationCode;
	private String applyNo;
	private String weixinNo;
	/**
	 * money is the only numeric field; every flag, including checkStatus and isPayPwd, is held as
	 * a String.
	 */
	private double money;
	private String isPayPwd;

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public String getPhone() {
		return phone;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	public String getName() {
		return name;
	}

	public String getIdcard() {
		return idcard;
	}

	public String getIdcardimg() {
		return idcardimg;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getBusinessImg() {
		return businessImg;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyAddr() {
		return companyAddr;
	}

	public String getCompanyAddrDetail() {
		return companyAddrDetail;
	}

	public String getInvitationCode() {
		return invitationCode;
	}

	public String getApplyNo() {
		return applyNo;
	}

	public String getWeixinNo() {
		return weixinNo;
	}

	public double getMoney() {
		return money;
	}

	public String getIsPayPwd() {
		return isPayPwd;
	}

}
