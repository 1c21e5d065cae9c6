package com.ixsalia.imageload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.d.b.a.f;
import com.bumptech.glide.d.b.b.d_2;
import com.bumptech.glide.d.b.b.g;

import java.io.File;

public class PosDiskCacheModule implements com.bumptech.glide.e.a_2 {

    @Override
    public void a(Context context, GlideBuilder builder) {
        // One eighth of the heap limit, e.g. a 256 MB heap gives 32 MB.
        int maxSize = (int) Runtime.getRuntime().maxMemory() / 8;
        builder.a(new g(maxSize));
        builder.a(new f(314572800));

        // The configured directory is used first; the app's external cache dir is the fallback
        // only when it returns null.
        File bitmapCacheDirectory = ImageCacheConfig.getCacheDirectory();
        if (bitmapCacheDirectory == null) {
            bitmapCacheDirectory = context.getExternalCacheDir();
        }
        builder.a(new d_2(bitmapCacheDirectory.getPath(), "product_image_cache", 314572800));
        builder.a(com.bumptech.glide.d.a_2.PREFER_RGB_565);
    }

    @Override
    public void a(Context context, Glide glide) {
        //noop
    }
}
