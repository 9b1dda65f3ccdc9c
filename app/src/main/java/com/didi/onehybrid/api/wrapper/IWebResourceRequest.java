package com.didi.onehybrid.api.wrapper;

import android.net.Uri;

import java.util.Map;

/** A resource request of the web view. */
public interface IWebResourceRequest {
    Uri getUrl();

    String getMethod();

    Map<String, String> getRequestHeaders();

    Object getOriginEntity();
}
