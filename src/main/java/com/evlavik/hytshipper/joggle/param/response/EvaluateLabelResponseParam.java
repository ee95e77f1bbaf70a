/*
 * Rating label with a read-only id and name; choose is the only settable field, starts as false,
 * and changes only through setChoose.
 */
package com.evlavik.hytshipper.joggle.param.response;

import java.io.Serializable;

/**
 * One rating label; choose is the screen's own mark of a label the user picked.
 */
public class EvaluateLabelResponseParam implements Serializable {
	private String id;
	private String name;
	private boolean choose;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isChoose() {
		return choose;
	}

	public void setChoose(boolean choose) {
		this.choose = choose;
	}

}
