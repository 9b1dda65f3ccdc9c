package com.sdk.poibase.model.city;

import java.io.Serializable;

/** A city of the city list. */
public class RpcCity implements Serializable {
    public int cityId;
    public String name;
}
