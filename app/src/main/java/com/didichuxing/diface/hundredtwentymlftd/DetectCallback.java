/*
 * Detection callbacks: an error tagged with a sequence ID, a DetectResult, readiness, and integer
 * progress.
 */
package com.didichuxing.diface.hundredtwentymlftd;

public interface DetectCallback {


    void onError(int sequenceID);


    void onResult(com.didichuxing.sdk.alphaface.core.detect.DetectResult result);


    void onReady();


    void onProgress(int progress);


}
