package com.didi.onehybrid.api.core;

/** The settings of an {@link IWebView}. */
public interface IWebSettings {
    enum PluginState { ON, ON_DEMAND, OFF }

    enum RenderPriority { NORMAL, HIGH, LOW }

    void setPluginState(PluginState state);

    void setJavaScriptEnabled(boolean enabled);

    void setAllowFileAccess(boolean allow);

    void setDomStorageEnabled(boolean enabled);

    void setLoadWithOverviewMode(boolean overview);

    void setAllowContentAccess(boolean allow);

    void setDefaultTextEncodingName(String encoding);

    void setUseWideViewPort(boolean use);

    void setCacheMode(int mode);

    void setSaveFormData(boolean save);

    void setRenderPriority(RenderPriority priority);

    void setMixedContentMode(int mode);

    String getUserAgentString();

    void setUserAgentString(String userAgent);

    /** While the page loads, network images are held back. */
    void setPageLoading(boolean loading);
}
