/*
 * Serializable request type with no fields, so instances carry no data.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

public class EvaluateLabelRequestParam implements Serializable {
	
}
