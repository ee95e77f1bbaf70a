/*
 * One message record: recordId, content and createdate as Strings with getters only; createdate is
 * not parsed here.
 */
package com.evlavik.hytshipper.joggle.param.response;

import java.io.Serializable;

/**
 * One message.
 */
public class NoticeResponeParam implements Serializable {
	private String recordId;
	private String content;
	private String createdate;

	public String getRecordId() {
		return recordId;
	}

	public String getContent() {
		return content;
	}

	public String getCreatedate() {
		return createdate;
	}

}
