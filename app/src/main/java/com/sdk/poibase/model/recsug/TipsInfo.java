package com.sdk.poibase.model.recsug;

import java.io.Serializable;

/** A tip the search page shows above its input. */
public class TipsInfo implements Serializable {
    public String text;
}
