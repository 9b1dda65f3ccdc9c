/*
 * Mutable pair of a name and a byte array. The array is stored and returned as the same reference,
 * so changes made by a caller show through the holder.
 */
package com.didi.payment.base.hundredtwentycmmion;

public class Payload {

    private String name;
    private byte[] data;


    public Payload(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public Payload() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
