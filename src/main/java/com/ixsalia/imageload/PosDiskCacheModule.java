/*
 * Sets up Glide's caches for the app: the memory cache and the bitmap pool each get one eighth of
 * the maximum heap, decoded images prefer RGB_565, and images kept on disk go to a
 * "product_image_cache" folder of up to 300 MiB. That folder sits in the configured cache
 * directory, or in the external cache directory if none is set, or else in the internal one.
 */
package com.ixsalia.imageload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class PosDiskCacheModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // For example, a 256 MB heap limit gives 32 MB each to the memory cache and to the bitmap
        // pool.
        int maxSize = (int) Runtime.getRuntime().maxMemory() / 8;
        builder.setMemoryCache(new LruResourceCache(maxSize));
        builder.setBitmapPool(new LruBitmapPool(maxSize));

        File bitmapCacheDirectory = ImageCacheConfig.getCacheDirectory();
        if (bitmapCacheDirectory == null) {
            bitmapCacheDirectory = context.getExternalCacheDir();
        }
        if (bitmapCacheDirectory == null) {
            bitmapCacheDirectory = context.getCacheDir();
        }
        builder.setDiskCache(new DiskLruCacheFactory(bitmapCacheDirectory.getPath(), "product_image_cache", 314572800));
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        //noop
    }
}
