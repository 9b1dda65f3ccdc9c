/*
 * Immutable pair of a string body and an int type; the constructor always replaces the -1
 * initializer of type.
 */
package com.didi.sdk.tpush.hundredtwentyydejbexd;

public class Message2 {

    private String body;
    private int type = -1;

    public String getBody() {
        return this.body;
    }

    public int getType() {
        return this.type;
    }

    public Message2(String body, int type) {
        this.body = body;
        this.type = type;
    }
}
