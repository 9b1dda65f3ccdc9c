package com.sdk.poibase.model.scene;

import com.sdk.poibase.model.HttpResultBase;

/** The answer of the scene info of a place. */
public class SceneDataInfo extends HttpResultBase {
}
