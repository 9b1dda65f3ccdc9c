package com.didichuxing.diface.biz.preguide.net;

import com.didichuxing.diface.utils.http.BaseResult;

/** The Face++ licence answer: its code and message, and the licence the engine is given. */
public class FppAuthResult extends BaseResult {
    public Data data;

    public static class Data {
        public int code;
        public String message;
        public Result result;
    }

    public static class Result {
        public String license;
    }
}
