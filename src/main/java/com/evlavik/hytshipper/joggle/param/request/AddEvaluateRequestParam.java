/*
 * All fields are set separately and none is checked here. starLevel is an int, so a rating that is
 * never set reads as 0. The label list is kept as the given reference and is not copied.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;
import java.util.List;

/**
 * A rating of a driver: the goods, the driver, the stars, the chosen label ids and the text.
 */
public class AddEvaluateRequestParam implements Serializable {
	private String goodsId;
	private List<String> commentLabelsList;
	private String objid;
	private int starLevel;
	private String info;
	private String type;

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setCommentLabelsList(List<String> commentLabelsList) {
		this.commentLabelsList = commentLabelsList;
	}

	public void setObjid(String objid) {
		this.objid = objid;
	}

	public void setStarLevel(int starLevel) {
		this.starLevel = starLevel;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setType(String type) {
		this.type = type;
	}

}
