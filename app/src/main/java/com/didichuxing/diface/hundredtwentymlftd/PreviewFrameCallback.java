/*
 * Receives each preview frame as raw bytes, a texture ID and an int timestamp.
 */
package com.didichuxing.diface.hundredtwentymlftd;

/**
 * @Description 接收每帧的数据
 */
public interface PreviewFrameCallback {

    void onPreviewFrame(byte[] data, int textureId, int timeStamp);

}
