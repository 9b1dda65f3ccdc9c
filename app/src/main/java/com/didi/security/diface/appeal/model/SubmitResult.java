package com.didi.security.diface.appeal.model;

import com.didichuxing.diface.utils.http.BaseResult;

/** The appeal's answer: 100000 taken, 100001 refused (with the words to highlight), else failed. */
public class SubmitResult extends BaseResult {
    public Data data;

    public static class Data {
        public int code;
        public String message;
        public Result result;
    }

    public static class Result {
        public String[] highlightKeys;
    }
}
