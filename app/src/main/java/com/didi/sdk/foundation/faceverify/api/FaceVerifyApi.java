package com.didi.sdk.foundation.faceverify.api;

public final class FaceVerifyApi {
    private FaceVerifyApi() {
        // Do not instantiate.
    }
}
