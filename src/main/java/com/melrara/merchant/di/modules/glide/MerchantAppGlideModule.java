/*
 * Glide configuration hook, found through the GlideModule annotation, that sets a disk cache in
 * the app's internal cache directory and sets a log level.
 */
package com.melrara.merchant.di.modules.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MerchantAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 200 = 209,715,200 bytes, which still fits in an int.
        int diskCacheSizeBytes = 1024 * 1024 * 200; // 200 MB
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSizeBytes));
        builder.setLogLevel(3);
    }
}
