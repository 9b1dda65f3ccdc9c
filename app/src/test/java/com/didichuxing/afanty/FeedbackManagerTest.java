package com.didichuxing.afanty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebView;

import com.didichuxing.afanty.language.LanguageConfig;
import com.didichuxing.afanty.language.util.CommonUtil;
import com.didichuxing.afanty.language.util.FeedbackCacheDir;
import com.didichuxing.omega.sdk.feedback.FeedbackActivator;
import com.didichuxing.omega.sdk.feedback.FloatingViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FeedbackManagerTest {

    @Test
    public void languageProviderReloadsTheDynamicMenu() {
        FloatingViewState.getInstance().getDynamicMenuItems().add("old");
        LanguageConfig.LanguageProvider provider = () -> LanguageConfig.LOCALE_EN_US;
        FeedbackManager.setLanguageProvider(provider);
        assertSame(provider, LanguageConfig.languageProvider);
        assertTrue(FloatingViewState.getInstance().getDynamicMenuItems().isEmpty());
        assertSame(RuntimeEnvironment.getApplication(), FeedbackActivator.getMenuContext());
    }

    @Test
    public void onlyTrustedDomainsAndTheirSubdomainsPass() {
        assertTrue(CommonUtil.isTrustedUrl("https://help.tech-company.example/faq"));
        assertTrue(CommonUtil.isTrustedUrl("zmxy.com.cn/page"));
        assertFalse(CommonUtil.isTrustedUrl("https://tech-company.example.evil.test/"));
        assertFalse(CommonUtil.isTrustedUrl("https://evil.test/?u=tech-company.example"));
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.loadUrl("https://evil.test/");
        assertFalse(CommonUtil.isTrustedWebView(webView));
    }

    @Test
    public void cacheDirIsMadeUnderTheAppCache() {
        Application app = RuntimeEnvironment.getApplication();
        FeedbackCacheDir.init(app);
        assertEquals(new File(app.getCacheDir(), "feedback"), FeedbackCacheDir.getFeedbackDir());
        assertTrue(FeedbackCacheDir.getFeedbackDir().isDirectory());
    }
}
