/*
 * All three are strings with setters only. queryType and type go through unchecked, and parentId
 * stays null unless set.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * A region list request: provinces, or the cities or areas under parentId.
 */
public class ProvinceRequestParam implements Serializable {
	private String queryType;
	private String type;
	private String parentId;

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

}
