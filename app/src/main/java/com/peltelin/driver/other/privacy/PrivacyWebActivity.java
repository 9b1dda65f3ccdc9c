/*
 * Shows a web page in a WebView, taking its title and URL from the launching Intent's "title" and
 * "jumpUrl" extras. The toolbar back button and the hardware back key both step back through the
 * WebView history first, and close the screen only when there is no history left. Each link the
 * page navigates to is first offered to PrivacyProtocolManager.interceptUrl; if that returns
 * false, the link loads in this same WebView.
 */
package com.peltelin.driver.other.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.peltelin.driver.R;

public class PrivacyWebActivity extends Activity {

    private WebView webView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh_main_activity_privacy_web);
        findViewById(R.id.layout_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 按照返回键的逻辑进行相应处理
                if (null != webView && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        webView = findViewById(R.id.web_page);
        titleView = findViewById(R.id.layout_top_middle);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        Intent intent = getIntent();

        // Either extra may be missing; a null title leaves the title view empty.
        String title = intent.getStringExtra("title");
        String jumpUrl = intent.getStringExtra("jumpUrl");
        titleView.setText(title);
        webView.loadUrl(jumpUrl);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!PrivacyProtocolManager.Companion.getInstance().interceptUrl(PrivacyWebActivity.this, url)) {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView the app has taken over the navigation, so a URL
                // loads only through the view.loadUrl call above and an intercepted URL does not
                // load here at all.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the WebView can go back; otherwise the default handling runs
        // and closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (null != webView && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
