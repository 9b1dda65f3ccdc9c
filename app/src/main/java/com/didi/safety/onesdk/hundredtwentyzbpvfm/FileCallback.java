/*
 * Reports file work as success with bytes and a file list, as an Exception on error, and through a
 * separate finish signal.
 */
package com.didi.safety.onesdk.hundredtwentyzbpvfm;

import java.io.File;
import java.util.List;

public interface FileCallback {
    void onFinish();
    void onSuccess(FileResult result);
    void onError(Exception e);
    
    class FileResult {
        public byte[] data; // 文件字节数据
        public List<File> files; // 文件列表
    }
}
