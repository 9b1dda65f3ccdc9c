/*
 * Renders brace-marked text in a fixed highlight color, bypassing ThemeConfig and color
 * normalization.
 */
package com.didi.sdk.business.core.home.util;

public final class ThemeColorText {

    public static final String HIGHLIGHT_COLOR = "#46648C";

    private ThemeColorText() {
    }

    public static CharSequence applyHighlightColor(String html) {
        return HtmlUtils.toColoredHtml(html, HIGHLIGHT_COLOR);
    }

}
