/*
 * Replacement for the safety SDKs' image loader (com.didichuxing.saimageloader), over Glide.
 */
package com.didichuxing.saimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class SaImageLoader {
    private final Context context;
    private String url;

    private SaImageLoader(Context context) {
        this.context = context;
    }

    public static SaImageLoader with(Context context) {
        return new SaImageLoader(context);
    }

    public SaImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
