/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): a file to upload, its bytes and name.
 */
package com.didichuxing.dfbasesdk.http.upload;

public class UploadFile {
    public final byte[] data;
    public final String fileName;

    public UploadFile(byte[] data, String fileName) {
        this.data = data;
        this.fileName = fileName;
    }
}
