package com.didi.onehybrid.api.wrapper;

import java.io.InputStream;
import java.util.Map;

/** A resource response handed to the web view. */
public interface IWebResourceResponse {
    void setMimeType(String mimeType);

    String getMimeType();

    void setEncoding(String encoding);

    String getEncoding();

    void setStatusCodeAndReasonPhrase(int statusCode, String reasonPhrase);

    int getStatusCode();

    String getReasonPhrase();

    void setResponseHeaders(Map<String, String> headers);

    Map<String, String> getResponseHeaders();

    void setData(InputStream data);

    InputStream getData();

    Object getOriginEntity();
}
