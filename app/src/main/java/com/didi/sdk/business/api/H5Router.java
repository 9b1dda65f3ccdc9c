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
    public static final String EXTRA_FLAG = "flag";
    private static final H5Router INSTANCE = new H5Router();

    public static H5Router getInstance() {
        return INSTANCE;
    }

    public static H5Router instance() {
        return INSTANCE;
    }

    public void openUrl(Context context, String url) {
        openUrl(context, url, null);
    }

    public void openUrl(Context context, String url, String title) {
        open(context, url, title, 0);
    }

    private void open(Context context, String url, String title, int flag) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_FLAG, flag)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void open(Context context, String url) {
        openUrl(context, url);
    }

    public void openH5(Context context, String url) {
        openUrl(context, url);
    }

    public void openPage(Context context, String url, H5Options.Params params) {
        open(context, url, null, params.getFlag());
    }

    public void openPage(Context context, String host, H5Page.H5Request request) {
        openUrl(context, request.toUrl(host));
    }
}
