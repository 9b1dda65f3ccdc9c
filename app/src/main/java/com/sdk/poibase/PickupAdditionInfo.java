package com.sdk.poibase;

import com.sdk.poibase.model.HttpResultBase;

/** The answer of the pick-up addition info. */
public class PickupAdditionInfo extends HttpResultBase {
}
