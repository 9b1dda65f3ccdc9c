package com.didi.sdk.business.api.hundredtwentymlftd;

/** A run of the app: its id, made when the process starts the app. */
public final class Session {
    private final String id;

    public Session(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
