package com.didi.onehybrid.api.core;

import android.app.Activity;
import android.view.View;

import com.didi.onehybrid.api.wrapper.IValueCallback;

/** The web view the container drives, whatever engine is behind it. */
public interface IWebView {
    IWebSettings getWebSettings();

    View getView();

    /** The activity the web view shows in, or null. */
    Activity getActivity();

    void loadUrl(String url);

    void evaluateJavascript(String script, IValueCallback<String> callback);

    void removeJavascriptInterface(String name);

    void setWebContentsDebugEnabled(boolean enabled);

    void setWebViewClient(IWebViewClient client);

    void setWebChromeClient(IWebChromeClient client);
}
