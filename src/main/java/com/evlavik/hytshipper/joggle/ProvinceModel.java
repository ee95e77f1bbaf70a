/*
 * Serializable, so a chosen region row can travel as an Intent or Bundle extra as it is.
 */
package com.evlavik.hytshipper.joggle;

import java.io.Serializable;

/**
 * One region row: a province, a city or an area.
 */
public class ProvinceModel implements Serializable {
	private String recordId;
	private String name;

	public String getRecordId() {
		return recordId;
	}

	public String getName() {
		return name;
	}

}
