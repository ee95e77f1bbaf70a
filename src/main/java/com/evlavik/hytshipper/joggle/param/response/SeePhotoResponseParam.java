/*
 * Holds one image address, imgurl, exposed through its getter only.
 */
package com.evlavik.hytshipper.joggle.param.response;

import java.io.Serializable;

/**
 * The photo of a goods posting.
 */
public class SeePhotoResponseParam implements Serializable {
	private String imgurl;

	public String getImgurl() {
		return imgurl;
	}

}
