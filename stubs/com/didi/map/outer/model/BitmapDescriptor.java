/*
 * Plain stand-in for the map renderer's (com.didi.map.outer) marker icon: the bitmap it draws.
 */
package com.didi.map.outer.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    public final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
