/*
 * Carries a withdrawal; money is kept as a String, so this class does no numeric parsing or range
 * check on the amount, and payPwd is held exactly as given.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * A withdrawal: the amount, the account type and the pay password.
 */
public class WithdrawalRequestParam implements Serializable {
	private String money;
	private String withdrawType;
	private String payPwd;

	public void setMoney(String money) {
		this.money = money;
	}

	public void setWithdrawType(String withdrawType) {
		this.withdrawType = withdrawType;
	}

	public void setPayPwd(String payPwd) {
		this.payPwd = payPwd;
	}

}
