/*
 * objId and type are strings passed through unchecked. Either stays null if its setter is never
 * called.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * The messages to clear.
 */
public class NoticeClearRequestParam implements Serializable {
	private String objId;
	private String type;

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public void setType(String type) {
		this.type = type;
	}

}
