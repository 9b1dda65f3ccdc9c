package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Starts the navigation of the driver to a place, in the map app the device has. */
public final class NavigationServiceProvider {
    private static final NavigationServiceProvider INSTANCE = new NavigationServiceProvider();

    private NavigationServiceProvider() {
    }

    public static NavigationServiceProvider getInstance() {
        return INSTANCE;
    }

    /** Opens the map app at the place (a geo: link); false when there is no place, activity or map app. */
    public boolean startNavigation(Activity activity, MapServiceProvider.NavInfo navInfo) {
        if (activity == null || navInfo == null) {
            return false;
        }
        Uri place = Uri.parse("geo:" + navInfo.lat + "," + navInfo.lng + "?q=" + navInfo.lat + "," + navInfo.lng
                + "(" + Uri.encode(navInfo.name == null ? "" : navInfo.name) + ")");
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, place));
            return true;
        } catch (ActivityNotFoundException e) {
            LogService.getInstance().warn("NavigationServiceProvider", "no map app for " + place);
            return false;
        }
    }
}
