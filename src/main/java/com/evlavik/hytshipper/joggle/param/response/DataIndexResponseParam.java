/*
 * Read-only name and content pair: only getters exist, so nothing in this class assigns either
 * field.
 */
package com.evlavik.hytshipper.joggle.param.response;

import java.io.Serializable;

/**
 * One data index entry: its name and its content.
 */
public class DataIndexResponseParam implements Serializable {
	private String name;
	private String content;

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

}
