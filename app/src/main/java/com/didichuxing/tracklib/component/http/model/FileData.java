package com.didichuxing.tracklib.component.http.model;

/**
 * 请求附带的文件：文件名和内容
 */
public class FileData {
    private final String fileName;
    private final byte[] data;

    public FileData(String fileName, byte[] data) {
        this.fileName = fileName;
        this.data = data;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getData() {
        return data;
    }
}
