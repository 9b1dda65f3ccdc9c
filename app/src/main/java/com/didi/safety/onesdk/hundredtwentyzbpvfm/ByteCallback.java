/*
 * Reports byte-array work either as success with a ByteResult wrapper or as a Throwable failure.
 */
package com.didi.safety.onesdk.hundredtwentyzbpvfm;

/**
 * 字节数组结果回调
 */
public interface ByteCallback {
    /**
     * 字节数组处理结果
     */
    class ByteResult {
        public byte[] data;
    }
    
    /**
     * 处理成功
     */
    void onSuccess(ByteResult result);
    
    /**
     * 处理失败
     */
    void onError(Throwable e);
}
