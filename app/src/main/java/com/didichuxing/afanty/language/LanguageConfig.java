/*
 * Shared language settings: a public provider slot read as a static field, locale code constants,
 * and a static extras map that setExtras replaces wholesale.
 */
package com.didichuxing.afanty.language;

import java.util.HashMap;
import java.util.Map;

public class LanguageConfig {

    public static LanguageProvider languageProvider;

    public static final String LOCALE_ZH_CN = "zh-CN";
    public static final String LOCALE_ZH_HK = "zh-HK";
    public static final String LOCALE_EN_US = "en-US";
    public static final String LOCALE_PORTUGAL = "portugal";
    public static final String LOCALE_ZH_TW = "zh-TW";

    private static Map<String, Object> extras = new HashMap<>();

    public static void setExtras(Map<String, Object> map) {
        // Cleared first, so a null or empty map leaves extras empty rather than keeping old
        // entries.
        extras.clear();
        if (map != null && !map.isEmpty()) {
            extras.putAll(map);
        }
    }

    public static Map<String, Object> getExtras() {
        // Returns the shared map itself, so changes made through it are seen by every later
        // caller.
        return extras;
    }

    public interface LanguageProvider {
        String getLanguage();
    }
}
