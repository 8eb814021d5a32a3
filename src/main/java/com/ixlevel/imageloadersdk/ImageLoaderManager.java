/*
 * Gives callers one shared way to show an image from a URL in an image view through Universal
 * Image Loader. getInstance builds the manager, whose constructor sets up the loader with its
 * default configuration on the application context, before displayImage hands each URL and view
 * straight on.
 */
package com.ixlevel.imageloadersdk;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads images from their URLs into image views, handing on to Universal Image Loader.
 */
public class ImageLoaderManager {

    private static ImageLoaderManager instance;

    private ImageLoaderManager(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public static synchronized ImageLoaderManager getInstance(Context context) {
        // A destroyed loader reports itself not inited, so a new manager is made and the loader is
        // set up again rather than reused in that state.
        if (instance == null || !ImageLoader.getInstance().isInited()) {
            instance = new ImageLoaderManager(context);
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
