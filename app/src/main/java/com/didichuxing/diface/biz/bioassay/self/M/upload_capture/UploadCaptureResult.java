package com.didichuxing.diface.biz.bioassay.self.M.upload_capture;

import com.didichuxing.diface.utils.http.BaseResult;

/** The capture upload's answer. */
public class UploadCaptureResult extends BaseResult {
    public Data data;

    public static class Data {
        public int code;
        public String message;
    }
}
