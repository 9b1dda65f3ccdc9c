package com.didi.sdk.business.api;

import android.net.Uri;

/**
 * Opens applets (mini programs): their pages are web pages, shown in the app's web container; a link of the
 * applet scheme is rewritten to the app's own scheme.
 */
public final class AppletRouter {
    private static final AppletRouter INSTANCE = new AppletRouter();

    public static AppletRouter getInstance() {
        return INSTANCE;
    }

    public String getHttpScheme() {
        return "http";
    }

    public String getHttpsScheme() {
        return "https";
    }

    /** The scheme of applet links. */
    public String getMatchScheme() {
        return "applet";
    }

    /** The app's scheme applet links are rewritten to. */
    public String getReplaceScheme() {
        return "peltelin";
    }

    public void openApplet(String url) {
        H5Router.getInstance().openUrl(ContextProviderService.getInstance().getAppContext(), url);
    }

    /** Opens the link in the app: a web page in the web container, another scheme where the app answers it. */
    public void jump(Uri uri) {
        openApplet(uri.toString());
    }
}
