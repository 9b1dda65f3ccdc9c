/*
 * Replacement for the face SDKs' base library (com.didichuxing.dfbasesdk): an answer of the risk gateway, the
 * gateway's apiCode/apiMsg around the service's data {code, message, result}.
 */
package com.didichuxing.dfbasesdk.data;

public class NewBaseResult<T> {
    public int apiCode;
    public String apiMsg;
    public Data<T> data;

    public static class Data<T> {
        public int code;
        public String message;
        public T result;
    }
}
