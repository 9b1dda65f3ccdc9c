package com.sdk.poibase.model.collection;

import com.sdk.poibase.model.HttpResultBase;

/** The answer of a common address update. */
public class AddCollection extends HttpResultBase {
}
