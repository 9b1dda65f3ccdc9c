/*
 * Declares start and stop control, two callbacks taking a response or checker, and a state query.
 */
package com.didi.nav.sdk.driver.hundredtwentycmmion;

public interface DriverLocUploader {

    void startUpload();
    void stopUpload();
    void onResponse(ResponseWrapper responseWrapper);
    void onParamReady(UploadChecker checker);
    boolean isUploading();
}
