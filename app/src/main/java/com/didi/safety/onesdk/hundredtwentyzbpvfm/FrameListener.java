/*
 * Listener fed two streams: FrameData carrying image bytes, a result code and a source tag, and
 * DetectOutput objects delivered through a separate method.
 */
package com.didi.safety.onesdk.hundredtwentyzbpvfm;

import com.didi.safety.onesdk.DetectOutput;

public interface FrameListener {
    // 接收帧数据
    void onFrame(FrameData frameData);
    
    // 接收检测输出
    void onDetectOutput(DetectOutput detectOutput);
    
    /**
     * 帧数据
     */
    class FrameData {
        public byte[] data; // 图片字节数据
        public int code = -2; // 检测结果码，默认为-2
        public String source; // 数据来源
    }
}
