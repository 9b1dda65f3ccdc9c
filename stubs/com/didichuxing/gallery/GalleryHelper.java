package com.didichuxing.gallery;

import android.app.Application;

/** Plain stand-in for the gallery (image picker) library: it keeps the application its pickers would run in. */
public final class GalleryHelper {
    private static Application application;

    private GalleryHelper() {
    }

    public static void init(Application app) {
        application = app;
    }

}
