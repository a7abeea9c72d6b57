/*
 * Starts the image loader once at process start and hands out two DisplayImageOptions sets that
 * screens pass with each load. Each set is built on first request and reused for the rest of the
 * process. getInstance exposes the application object after onCreate.
 */
package com.ralteto.app.activities;

import android.app.Application;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: sets up the image loader that the lists and detail screens load their
 * pictures with, and hands out the display options they pass to it.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; getInstance returns null to anything that calls it before then.
     */
    private static MyApplication instance;
    private static DisplayImageOptions imageOptions;
    private static DisplayImageOptions headerImageOptions;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The loader must be initialised before any screen loads through it, which is why this
        // happens at application start; the library defaults are used.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // UMConfigure.init: the share and WeChat log-in calls refuse to start without it.
        app.common.SdkCore.init(this);
    }

    /** Course, institution and banner pictures: cached in memory and on disk. */
    public static DisplayImageOptions imageOptions() {
        // Built on the first call and cached after that. RGB_565 uses 2 bytes per pixel instead of
        // 4 for ARGB_8888, halving bitmap memory but dropping alpha; EXIF orientation is applied.
        if (imageOptions == null) {
            imageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return imageOptions;
    }

    public static DisplayImageOptions getImageOptions() {
        // Returns the same cached object as imageOptions().
        return imageOptions();
    }

    /** The user's avatar, with the default head while loading, without an address or when it fails. */
    public static DisplayImageOptions headerImageOptions() {
        // One placeholder covers loading, an empty uri and failure. Unlike imageOptions, bitmaps
        // keep the library's default config and EXIF data is not considered.
        if (headerImageOptions == null) {
            headerImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.defout_baby_header)
                    .showImageForEmptyUri(R.mipmap.defout_baby_header)
                    .showImageOnFail(R.mipmap.defout_baby_header)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        }
        return headerImageOptions;
    }
}
