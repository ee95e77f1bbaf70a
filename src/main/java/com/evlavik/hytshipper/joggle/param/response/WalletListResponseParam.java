/*
 * One wallet entry with info, createdate, type and money, all Strings; money is kept as text, so
 * no arithmetic happens in this class.
 */
package com.evlavik.hytshipper.joggle.param.response;

import java.io.Serializable;

/**
 * One wallet entry: type "0" income, "1" expense.
 */
public class WalletListResponseParam implements Serializable {
	private String info;
	private String createdate;
	private String type;
	private String money;

	public String getInfo() {
		return info;
	}

	public String getCreatedate() {
		return createdate;
	}

	public String getType() {
		return type;
	}

	public String getMoney() {
		return money;
	}

}
