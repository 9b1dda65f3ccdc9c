package com.sdk.poibase.model.guideinfo;

import com.sdk.poibase.model.HttpResultBase;

/** The answer of the guide info of a place. */
public class PoiGuideInfo extends HttpResultBase {
}
