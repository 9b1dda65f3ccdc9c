package com.sdk.poibase.homecompany;

import com.sdk.poibase.model.HttpResultBase;

/** The answer of the guess-destination switch. */
public class GuessDestSwitchInfo extends HttpResultBase {
}
