package com.didi.nav.sdk.common;

/** The navigation's view modes. */
public class NavigationAdapter {
    public enum ViewMode {
        DEFAULT, ROUTE, PREVIEW, EXPLORE
    }
}
