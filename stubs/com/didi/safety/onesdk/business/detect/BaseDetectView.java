/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): the
 * detection page's base. It shows the page's layout in the activity; the engine drives the page through these
 * methods and the page's buttons reach the controller.
 */
package com.didi.safety.onesdk.business.detect;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public abstract class BaseDetectView {
    protected FragmentActivity activity;
    protected DetectController controller;

    public void init(FragmentActivity activity, DetectController controller) {
        this.activity = activity;
        this.controller = controller;
        activity.setContentView(getLayoutId());
    }

    protected View findViewById(int id) {
        return activity.findViewById(id);
    }

    public abstract int getLayoutId();

    public abstract GLSurfaceView getGLSurfaceView();

    public abstract View getDetectAreaView();

    public abstract void setViewColor(GuideResponseResult.ViewColor viewColor);

    public abstract void setGuideText(String text);

    public abstract void setPageTitle(String pageTitle);

    public abstract void showCaptureGuide(boolean show);

    public abstract void showCaptureTip(boolean show);

    public abstract void showVolumeIcon(boolean show);

    public abstract void setVolumeOn(boolean mVoiceAudio);

    public abstract void showFlashlightIcon(boolean show);

    public abstract void setFlashlightOn(boolean mFlashLight);

    public abstract void setBizToken(String token);

    public abstract void loadOutlineRectImage(String path);

    public abstract void loadOutlineImage(String imgUrl);

    public abstract void showOutline(boolean outLineShow);

    public abstract void showFocusIcon(boolean focusIconShow);

    public abstract String getExtraInfo();

    public abstract boolean canDetect();

    public abstract boolean isFragmentShowing();

    public abstract void setExitText(String text);

    public abstract void setSessionId(String sessionId);

    public abstract void setExtraParam(String extraParam);

    public abstract void setUploadImage(Bitmap bitmap);

    public abstract void setAngles(int[] angles);

    public abstract void setResultShown(boolean shown);

    public abstract boolean isResultShown();

    public abstract void setBigUploadImage(Bitmap bitmap);

    public abstract void showBigUploadImage(boolean show);

    public abstract void startScanAnimation(int timeInMillis);

    public abstract void stopScanAnimation();

    public abstract void setTip(String tip);

    public abstract int getSurfaceWidth();

    public abstract int getSurfaceHeight();

    public abstract void getDetectAreaLocation(int[] pos);

    public abstract int getDetectAreaWidth();

    public abstract int getDetectAreaHeight();

    public abstract int getContainerId();
}
