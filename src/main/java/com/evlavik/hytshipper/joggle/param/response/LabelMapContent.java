/*
 * Serializable pair of strings used as the element type of DriverDetailResponseParam's labelMap
 * list. labelNum is held as text, not as a number.
 */
package com.evlavik.hytshipper.joggle.param.response;

import java.io.Serializable;

public class LabelMapContent implements Serializable {
	private String info;//标签内容
	private String labelNum;//标签内容对应的数量
	public String getInfo() {
		return info;
	}
	public String getLabelNum() {
		return labelNum;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setLabelNum(String labelNum) {
		this.labelNum = labelNum;
	}
	
}
