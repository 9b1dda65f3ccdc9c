package com.sdk.poibase.model.poi;

import java.io.Serializable;

/** The station of a station-code pick-up. */
public class StationInfo implements Serializable {
}
