/*
 * Plain stand-in for the GreatWall flow engine: what a flow starts with.
 */
package com.didi.greatwall.frame.model;

import android.content.Context;

import org.json.JSONObject;

public final class GreatWallParams {
    public final Context context;
    public JSONObject params = new JSONObject();

    private GreatWallParams(Context context) {
        this.context = context;
    }

    public static final class Builder {
        private final GreatWallParams params;

        public Builder(Context context) {
            params = new GreatWallParams(context);
        }

        public Builder setParams(JSONObject json) {
            params.params = json;
            return this;
        }

        public GreatWallParams build() {
            return params;
        }
    }
}
