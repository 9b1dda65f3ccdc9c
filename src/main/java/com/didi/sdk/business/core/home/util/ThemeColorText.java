package com.didi.sdk.business.core.home.util;

import com.didi.sdk.tools.utils.StringUtils;

public final class ThemeColorText {

    public static final String HIGHLIGHT_COLOR = "#46648C";

    private ThemeColorText() {
    }

    public static CharSequence applyHighlightColor(String html) {
        return StringUtils.highlight(html, HIGHLIGHT_COLOR);
    }

}
