package com.sdk.poibase.homecompany;

import com.sdk.poibase.model.HttpResultBase;

/** The answer of the guess-destination switch: 1 when destinations are guessed at the place, else 0. */
public class GuessDestSwitchInfo extends HttpResultBase {
    public int status;
}
