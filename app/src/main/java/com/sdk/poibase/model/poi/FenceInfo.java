package com.sdk.poibase.model.poi;

import java.io.Serializable;

/** The fence the recommendation came from. */
public class FenceInfo implements Serializable {
}
