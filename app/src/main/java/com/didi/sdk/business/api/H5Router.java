package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web page in the app: a view intent for the url, kept inside the app's package, which the app's web
 * container (HybridActivity) answers.
 */
public final class H5Router {
    public static final String EXTRA_TITLE = "title";
    private static final H5Router INSTANCE = new H5Router();

    public static H5Router getInstance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url) {
        openUrl(context, url, null);
    }

    public void openUrl(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_TITLE, title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void open(Context context, String url) {
        openUrl(context, url);
    }

    public void openH5(Context context, String url) {
        openUrl(context, url);
    }
}
