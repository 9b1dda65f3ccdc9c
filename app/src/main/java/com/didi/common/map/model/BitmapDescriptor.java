package com.didi.common.map.model;

import android.graphics.Bitmap;

/** An image for a marker or the logo. */
public class BitmapDescriptor {
    public final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
