package com.sdk.poibase.model.parkline;

import com.sdk.poibase.model.HttpResultBase;

import java.util.ArrayList;

/** The answer of the park line of a place: where a car may stop by it, its points (lat, lng) in order. */
public class ParkLineInfo extends HttpResultBase {
    public ArrayList<double[]> points;
}
