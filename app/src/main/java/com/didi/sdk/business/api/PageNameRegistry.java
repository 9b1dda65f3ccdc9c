package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/** Names the pages (activities and fragments) for tracking; each part gives a resolver for its own pages. */
public final class PageNameRegistry {
    public interface Resolver {
        String getPageName(Activity activity);

        String getPageName(Fragment fragment);
    }
}
