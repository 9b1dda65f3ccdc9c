package com.didichuxing.diface.init.protocol;

/** The consent signed: whose check, the document signed, and the extra the face calls carry. */
public class AuthSynParam {
    public String token;
    public int bizCode;
    public String sessionId;
    public int docId;
    public String extra;

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
