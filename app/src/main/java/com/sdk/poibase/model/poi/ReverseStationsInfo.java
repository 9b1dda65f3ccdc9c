package com.sdk.poibase.model.poi;

import com.sdk.poibase.model.HttpResultBase;

/** The answer of the start or POI info: the stations at a place. */
public class ReverseStationsInfo extends HttpResultBase {
}
