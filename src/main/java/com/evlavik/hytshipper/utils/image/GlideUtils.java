/*
 * Each method makes one Glide request from the ImageView's own context and loads it straight into
 * that view. The class keeps no state, and a later call on the same view replaces the earlier
 * load.
 */
package com.evlavik.hytshipper.utils.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class GlideUtils {

    /**
     * 显示本地图片资源
     */
    public static void concerImg(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /**
     * 显示网络图片，加载中和失败时显示 resId
     */
    public static void concerImg(ImageView imageView, int resId, String url) {
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(resId).error(resId))
                .into(imageView);
    }

    /**
     * 显示图片：本地路径或网址
     */
    public static void showImg(ImageView imageView, String path) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }
}
