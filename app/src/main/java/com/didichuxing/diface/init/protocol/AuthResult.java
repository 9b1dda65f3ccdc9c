/*
 * Response model for the auth query, extending BaseResult with a Data payload of message, code and
 * a Result that describes a document by id, title, content, link text, link URL and status.
 */
package com.didichuxing.diface.init.protocol;

import com.didichuxing.diface.utils.http.BaseResult;

import java.io.Serializable;

public class AuthResult extends BaseResult {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {

        public String message;

        public Result result;

        public int code;

        @Override
        public String toString() {
            // Result has no toString override, so it prints in the default class-name and hash
            // form.
            return "Data{" + "message='" + message + '\'' + ", result=" + result + ", code=" + code
                    + '}';
        }

    }

    public static class Result implements Serializable {

        public int docId;

        public String title;

        public String content;

        public String linkText;

        public String linkUrl;

        public int status;

    }

}
