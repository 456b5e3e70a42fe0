/*
 * Sets up the Universal Image Loader singleton with a fixed configuration and returns it. One
 * getImageLoader overload uses R.drawable.default_image as the placeholder, the other uses a
 * drawable supplied by the caller. The placeholder is shown while loading, for an empty URI and on
 * failure. Both overloads build their display options, pass them into getConfig as the default
 * options, and initialize the shared ImageLoader.getInstance().
 */
package com.daltabex.syoker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.daltabex.syoker.R;

public class LZImageLoader extends ImageLoader {

    private Context mContext;
    public static ImageLoader imageLoader;

    public LZImageLoader(Context context) {
        this.mContext = context;
    }

    /**
     * @param context
     * @return
     */
    public static ImageLoader getImageLoader(Context context) {
        // imageLoader is never assigned in this class, so every call reaches init. ImageLoader
        // ignores a second init and keeps its first configuration, so the first caller's
        // placeholder applies from then on.
        if (imageLoader == null) {
            ImageLoader.getInstance().init(getConfig(context, getDefaultOptions())
            );
        }

        return ImageLoader.getInstance();
    }

    /**
     * @param context
     * @param showImgRes
     * @return
     */
    public static ImageLoader getImageLoader(Context context, int showImgRes) {
        // The resource passed here only takes effect if this is the first call to initialize the
        // loader.
        if (imageLoader == null) {
            ImageLoader.getInstance().init(getConfig(context, getOptions(showImgRes)));
        }
        return ImageLoader.getInstance();
    }

    /**
     * imageLoder 配置
     *
     * @param context
     * @param options
     * @return
     */
    private static ImageLoaderConfiguration getConfig(Context context,
                                                      DisplayImageOptions options) {
        // The config caps the size of images decoded for the memory cache at 480x800, keeps one
        // cached size per URI, and sets an LRU memory cache of 2 MB. BaseImageDecoder(false) turns
        // off decoder logging. The options argument becomes the default for display calls that
        // pass none.
        return new ImageLoaderConfiguration.Builder(
                context)
                .memoryCacheExtraOptions(480, 800)
                .taskExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                .taskExecutorForCachedImages(AsyncTask.THREAD_POOL_EXECUTOR)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(50 * 1024 * 1024)
                .imageDownloader(new BaseImageDownloader(context))

                .imageDecoder(new BaseImageDecoder(false))
                .defaultDisplayImageOptions(options).build();
    }

    /**
     * 展示图片 默认配置
     *
     * @return
     */
    public static DisplayImageOptions getDefaultOptions() {
        // RGB_565 uses 2 bytes per pixel instead of 4, so a 480x800 bitmap takes 768,000 bytes
        // rather than 1,536,000. considerExifParams rotates images according to their EXIF
        // orientation.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image)
                .showImageForEmptyUri(R.drawable.default_image)
                .showImageOnFail(R.drawable.default_image).cacheInMemory(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 展示图片 配置
     *
     * @param defualtImage 默认显示图片
     * @return
     */
    public static DisplayImageOptions getOptions(int defualtImage) {
        // 展示图片配置

        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defualtImage)
                .showImageForEmptyUri(defualtImage).showImageOnFail(defualtImage)
                .cacheInMemory(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }
}
