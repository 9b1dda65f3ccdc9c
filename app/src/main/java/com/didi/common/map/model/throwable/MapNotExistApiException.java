package com.didi.common.map.model.throwable;

/** Thrown when the map behind an API object is gone (destroyed, or its renderer never made). */
public class MapNotExistApiException extends Exception {
    public MapNotExistApiException(String message) {
        super(message);
    }
}
