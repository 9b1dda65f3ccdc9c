package com.sdk.poibase.model.recsug;

import java.io.Serializable;

/** The search text sent in the body of a text search. */
public class BodyInfo implements Serializable {
    public String query;

    public BodyInfo(String query) {
        this.query = query;
    }
}
