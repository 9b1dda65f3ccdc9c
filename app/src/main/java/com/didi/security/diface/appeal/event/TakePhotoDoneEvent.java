package com.didi.security.diface.appeal.event;

/** A photo was taken: its file name and its JPEG bytes. */
public class TakePhotoDoneEvent {
    public final String fileName;
    public final byte[] photoData;

    public TakePhotoDoneEvent(String fileName, byte[] photoData) {
        this.fileName = fileName;
        this.photoData = photoData;
    }
}
