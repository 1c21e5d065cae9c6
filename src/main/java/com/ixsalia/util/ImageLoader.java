package com.ixsalia.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows an image (a web address or a file path) in an ImageView, through Glide.
 */
public class ImageLoader {
    public static void display(String url, ImageView imageView) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("no image to show");
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
