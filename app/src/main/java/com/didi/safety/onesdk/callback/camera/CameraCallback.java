/*
 * Receives camera events: open, close and close failure, raw frames, preview frames with their
 * Camera, detection results, messages, and errors as either Exception or Throwable.
 */
package com.didi.safety.onesdk.callback.camera;

import android.hardware.Camera;

import com.didi.safety.onesdk.detect.DetectEvent;

public interface CameraCallback {
    void onFrame(byte[] image);
    
    void onOpen();
    
    void onClose();
    
    void onCloseError(Exception e);
    
    void onDetectResult(DetectEvent result);
    
    void onPreviewFrame(byte[] data, Camera camera);
    
    void onError(Exception e);
    
    void onMessage(String message);
    
    void onFailure(Throwable throwable);
}
