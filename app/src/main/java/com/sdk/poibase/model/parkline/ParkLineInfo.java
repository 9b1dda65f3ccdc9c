package com.sdk.poibase.model.parkline;

import com.sdk.poibase.model.HttpResultBase;

/** The answer of the park line of a place. */
public class ParkLineInfo extends HttpResultBase {
}
