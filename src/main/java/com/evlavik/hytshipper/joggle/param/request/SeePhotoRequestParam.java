/*
 * Carries the goodsId of the wanted photo plus the requested height and width as ints; both sizes
 * stay 0 until their setters run.
 */
package com.evlavik.hytshipper.joggle.param.request;

import java.io.Serializable;

/**
 * The goods whose photo is asked for, at the screen size.
 */
public class SeePhotoRequestParam implements Serializable {
	private String goodsId;
	private int imageHeight;
	private int imageWidth;

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

}
