/*
 * Holds one string, which stays null until setContent is called.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * The text of a feedback.
 */
public class AddFeedbackRequestParam implements Serializable {
	private String content;

	public void setContent(String content) {
		this.content = content;
	}

}
