/*
 * Starts Glide loads of any model into an ImageView, showing one drawable while loading and again
 * on failure; the second method also crops the loaded image to a circle.
 */
package com.vallenia.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Loads a path, URL, resource id or Drawable into an ImageView through Glide. */
public class ImageLoadUtils {

    public static void loadImage(Object model, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(model).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadCircleCropImage(Object model, ImageView imageView, int placeholder) {
        // The circle crop is applied as a transform of the loaded image, so the placeholder and
        // error drawable are shown uncropped.
        Glide.with(imageView).load(model).placeholder(placeholder).error(placeholder)
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
