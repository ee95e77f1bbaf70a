/*
 * The list reference is stored as given, so later changes to that list show through this object.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;
import java.util.List;

/**
 * The names of the data index entries asked for.
 */
public class DataIndexRequestParam implements Serializable {
	private List<String> requestType;

	public void setRequestType(List<String> requestType) {
		this.requestType = requestType;
	}

}
