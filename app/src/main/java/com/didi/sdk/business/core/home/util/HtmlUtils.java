/*
 * Turns text that marks spans with braces into HTML for Html.fromHtml: each { opens a color or
 * bold-toggling tag, each } closes it, and newlines become <br>. The theme-based variants read the
 * highlight color from ThemeConfig and pass it through normalizeColor first, while caller-supplied
 * colors are used unchanged. Blank input skips all conversion and comes back as given. Small
 * string, list and prompt-splitting helpers sit alongside.
 */
package com.didi.sdk.business.core.home.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.ThemeConfig;

import java.util.List;

public final class HtmlUtils {

    private static final String OPEN_BRACE = "{";
    private static final String CLOSE_BRACE = "}";
    private static final String BOLD_OPEN = "<b>";
    private static final String BOLD_CLOSE = "</b>";
    private static final String BOLD_OPEN_SMALL = "</b><small><small><small>";
    private static final String BOLD_CLOSE_SMALL = "</small></small></small><b>";

    private HtmlUtils() {
    }

    /**
     * Only the exact untrimmed text "null" counts as the null word, so " null " is not blank,
     * though whitespace-only strings are.
     */
    public static boolean isBlank(String param) {
        return param == null || param.trim().length() <= 0 || "null".equals(param);
    }

    public static String getString(Context ctx, int stringId) {
        return ctx.getString(stringId);
    }

    public static String getFormattedString(Context ctx, int stringId, Object... formatArgs) {
        return ctx.getString(stringId, formatArgs);
    }

    /**
     * Compares two String
     *
     * @param a string a
     * @param b string b
     * @return equality
     */
    public static boolean isEqual(String a, String b) {
        // The same reference, including both null, gives true; when only a is null, b.equals(null)
        // gives false.
        if (a == b) {
            return true;
        } else {
            return a != null ? a.equals(b) : b.equals(a);
        }
    }

    /**
     * string for Html.fromHtml:
     * { -> <font color='theme color'>
     * } -> </font>
     * \n -> <br>
     *
     * @param str string
     * @return string
     */
    public static String wrapWithThemeColor(String str) {
        // Braces are replaced wherever they appear, without checking that they balance. With the
        // default color, "Pay {5}\nok" becomes "Pay <font color='#46648C'>5</font><br>ok".
        if (!isBlank(str)) {
            String hexColor = normalizeColor(ThemeConfig.getInstance().getHighlightColor());
            str = str.replace(OPEN_BRACE, "<font color='" + hexColor + "'>")
                    .replace(CLOSE_BRACE, "</font>").replace("\n", "<br>");
        }
        return str;
    }

    private static String wrapWithColor(String str, String color) {
        if (!isBlank(str)) {
            str = str.replace(OPEN_BRACE, "<font color='" + color + "'>")
                    .replace(CLOSE_BRACE, "</font>").replace("\n", "<br>");
        }
        return str;
    }

    private static String wrapWithStrongColor(String str, String color) {
        if (!isBlank(str)) {
            str = str.replace(OPEN_BRACE, "<strong><font color='" + color + "'>")
                    .replace(CLOSE_BRACE, "</font></strong>").replace("\n", "<br>");
        }
        return str;
    }

    /**
     * Null or blank text is returned as is, so callers may get null back instead of a Spanned.
     */
    public static CharSequence toHtml(String str, String color, boolean isStrong) {
        if (!isBlank(str)) {
            return isStrong ? Html.fromHtml(wrapWithStrongColor(str, color)) : Html.fromHtml(wrapWithColor(str, color));
        } else {
            return str;
        }
    }

    public static CharSequence toColoredHtml(String str, String color) {
        return toHtml(str, color, false);
    }

    public static CharSequence toThemeColoredHtml(String str) {
        return toColoredHtml(str,
                normalizeColor(ThemeConfig.getInstance().getHighlightColor()));
    }

    public static CharSequence toHtmlWithDefaultColor(String str, boolean isStrong) {
        return toHtml(str,
                normalizeColor(ThemeConfig.getInstance().getHighlightColor()), isStrong);
    }

    /**
     * #AARRGGBB loses its alpha part, #RRGGBB is kept, anything else falls back to the default color.
     */
    private static String normalizeColor(String color) {
        // Only the length is checked, not the characters. A 9-character "#FF46648C" drops the
        // first regex match of "FF" (at index 1) to give "#46648C", and 7 characters pass through.
        // A length of 8, or one outside 7..9, falls back to "#46648C". A null color throws on
        // length().
        String resultColor = color;
        if (color.length() > 9 || color.length() < 7) {
            LogService.getInstance().log("不合法的十六进制颜色值");
            resultColor = "#46648C";
        } else if (color.length() == 9) {
            resultColor = color.replaceFirst(color.substring(1, 3), "");
        } else if (color.length() == 7) {
            return resultColor;
        } else {
            resultColor = "#46648C";
        }
        return resultColor;
    }

    public static CharSequence toBoldHtml(String str) {
        if (!isBlank(str)) {
            return Html.fromHtml(toBoldMarkup(str));
        }
        return str;
    }

    /**
     * Bold is the default and braces mark small, non-bold text: "12{km}" becomes
     * "<b>12</b><small><small><small>km</small></small></small><b></b>".
     */
    public static String toBoldMarkup(String str) {
        if (!isBlank(str)) {
            str = str.replace(OPEN_BRACE, BOLD_OPEN_SMALL).replace(CLOSE_BRACE, BOLD_CLOSE_SMALL);
            str = BOLD_OPEN + str + BOLD_CLOSE;
        }
        return str;
    }

    public static boolean isNotEmpty(List<?> list) {
        return (list != null && list.size() != 0);
    }

    /**
     * @param origin 文案有两段:
     *               第一段是提示语句, 第二段是要填写的内容
     * @return 拆分后的提示语和要填写的内容
     */
    public static String[] splitPromptAndContent(String origin) {
        // Returns null for null or empty input. Only the first { and the first } are used, and
        // text after the } is dropped, so "Tel{138}" gives ["Tel","138"]. Without a { before a },
        // the first two characters are the prompt. A one-character string throws inside the try
        // and yields [origin, null].
        if (TextUtils.isEmpty(origin)) {
            return null;
        }
        String[] strings = new String[2];
        int i = origin.indexOf("{");
        int j = origin.indexOf("}");
        if (i != -1 && j != -1 && i < j) {
            strings[0] = origin.substring(0, i);
            strings[1] = origin.substring(i + 1, j);
        } else {
            try {
                strings[0] = origin.substring(0, 2);                    //提示语
                strings[1] = origin.substring(2);                       //要显示内容
            } catch (Exception e) {
                strings[0] = origin;
                strings[1] = null;
            }
        }
        return strings;
    }

}
