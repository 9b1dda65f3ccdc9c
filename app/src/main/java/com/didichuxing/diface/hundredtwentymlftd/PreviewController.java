/*
 * Assembles a preview controller through its nested Builder, which writes context, config, detect
 * listener and state callback directly into one controller instance. The private onStart and
 * onStop forward to the state callback only when one is set, so a missing callback is skipped
 * rather than dereferenced.
 */
package com.didichuxing.diface.hundredtwentymlftd;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class PreviewController {

    private DetectListener detectListener;
    private Context context;
    private com.didichuxing.diface.biz.bioassay.fpp.detect.LivenessDetector detector;
    private PreviewStateCallback stateCallback;
    private PreviewConfig config;

    /**
     * The private constructor leaves Builder as the only way to obtain an instance.
     */
    private PreviewController() {

    }


    private void onStart() {

        if (stateCallback != null) {
            stateCallback.onStart();
        }

    }


    private void onStop() {
        if (stateCallback != null) {
            stateCallback.onStop();
        }

    }


    public void setSurfaceView(GLSurfaceView surfaceView) {

    }


    public static class Builder {
        /**
         * The controller is created together with the Builder, so every build() call returns this
         * same instance, and setters called after build still change it.
         */
        private PreviewController controller = new PreviewController();

        public Builder setContext(Context context) {
            controller.context = context;
            return this;
        }


        public Builder setConfig(PreviewConfig config) {
            controller.config = config;
            return this;
        }


        public Builder setDetectListener(DetectListener detectListener) {
            controller.detectListener = detectListener;
            return this;
        }


        public Builder setStateCallback(PreviewStateCallback stateCallback) {
            controller.stateCallback = stateCallback;
            return this;
        }


        public PreviewController build() {
            return controller;
        }

    }

}
