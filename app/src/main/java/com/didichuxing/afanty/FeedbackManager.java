/*
 * Keeps the feedback module's global settings in static fields: an enabled flag, false by default,
 * and a source tag with a fixed default, each with a plain getter and setter. Swapping the
 * language provider also resets the floating view and reloads its dynamic menu.
 */
package com.didichuxing.afanty;

import com.didichuxing.afanty.language.LanguageConfig;
import com.didichuxing.omega.sdk.feedback.FeedbackActivator;
import com.didichuxing.omega.sdk.feedback.FloatingViewState;
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;
import com.didichuxing.omega.sdk.uicomponents.floatingview.FloatingViewApi;

public class FeedbackManager {

    private static String sourceTag = "liaoyuan";
    private static boolean enabled = false;

    public static boolean getEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        FeedbackManager.enabled = enabled;
    }

    public static String getSourceTag() {
        return sourceTag;
    }

    public static void setSourceTag(String sourceTag) {
        FeedbackManager.sourceTag = sourceTag;
    }

    /**
     * 设置语种提供者，并重新加载悬浮窗的动态菜单。
     */
    public static void setLanguageProvider(LanguageConfig.LanguageProvider languageProvider) {
        // Set first, so the floating view teardown and the menu reload below run with the new
        // provider already in place.
        LanguageConfig.languageProvider = languageProvider;
        FloatingViewApi.uninit();
        FloatingViewState.getInstance().clearDynamicMenuItem();
        FeedbackActivator.loadDynamicMenu(SwarmUtil.getApplication());
    }

}
