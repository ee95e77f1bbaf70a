/*
 * Holds one type string, which is null until setType is called.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * The kind of messages asked for.
 */
public class NoticeRequestParam implements Serializable {
	private String type;

	public void setType(String type) {
		this.type = type;
	}

}
