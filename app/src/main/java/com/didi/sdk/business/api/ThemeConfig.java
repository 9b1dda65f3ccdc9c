package com.didi.sdk.business.api;

/** The app's theme: its highlight colour as the #RRGGBB text the HTML helpers write. */
public final class ThemeConfig {
    private static final ThemeConfig INSTANCE = new ThemeConfig();

    public static ThemeConfig getInstance() {
        return INSTANCE;
    }

    public String getHighlightColor() {
        return String.format("#%06X", AppInfoService.getInstance().getHighlightColor() & 0xFFFFFF);
    }
}
