package com.sdk.poibase.model.scene;

import com.sdk.poibase.model.HttpResultBase;

import java.util.ArrayList;

/** The answer of the scene info of a place: the fence (corners, lat and lng) of the scene it lies in. */
public class SceneDataInfo extends HttpResultBase {
    public ArrayList<double[]> fence;
}
