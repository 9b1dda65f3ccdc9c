/*
 * Drives a vertical car-face detection screen. It looks up its widgets from the layout in init,
 * sends most clicks to the inherited controller, and switches the screen between a detect mode and
 * a result/upload mode in setResultShown. Fields are filled by init, so it must run before the
 * other methods. State is shared across calls: videoVisible, set by showVideo, chooses which
 * result layout setResultShown builds, and resultShown drives canDetect. setViewColor must run
 * before setVolumeOn(true) or setFlashlightOn(true), since both read viewColor.themeColor.
 */
package com.didichuxing.security.carface.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.Placeholder;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.didi.safety.onesdk.business.detect.DetectController;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.safety.onesdk.util.StyleUtils;
import com.didi.safety.onesdk.ui.HollowEffectView;
import com.didichuxing.dfbasesdk.utils.WebUtils;
import com.didichuxing.dfbasesdk.utils.DetectManager;
import com.didichuxing.security.carface.R;

public class CarfaceTransportVerticalDetectView extends com.didi.safety.onesdk.business.detect.BaseDetectView implements View.OnClickListener {

    private GLSurfaceView detectionSurface;
    private ImageView focusIcon;
    private ImageView flashlightIcon;
    private ImageView shootButton;
    private TextView tipView;
    private ImageView volumeIcon;
    private Bitmap pendingBitmap;
    private ImageView quitButton;
    private TextView hintText;
    private TextView subtitleText;
    private TextView descriptionText;
    private ImageView scanLine;
    private TextView confirmButton;
    private TextView recaptureButton;
    private ImageView bigUploadImage;
    private ImageView outline;
    private ImageView outlineRect;
    private HollowEffectView hollowEffectView;
    private View detectArea;
    private ImageView uploadImage;
    private View detectFunctionArea;
    private View uploadFunctionArea;
    /**
     * Stays null until setViewColor is called; the "on" branches of setVolumeOn and
     * setFlashlightOn read it.
     */
    private GuideResponseResult.ViewColor viewColor;
    private View bigUploadContainer;
    private DetectManager detectManager;
    private View inflatedLayout;
    private TextView faqIcon;
    private View fragmentContainer;
    private View uploadImageContainer;
    /**
     * sessionId and bizToken are passed on to ShootRequireFragment when the shoot-requirements
     * button is tapped.
     */
    private String sessionId;
    private String bizToken;
    private String initialTip;
    private String exitText;
    /**
     * Opened by the FAQ click; it stays null unless setFaqUrl was called first.
     */
    private String faqUrl;
    /**
     * Non-null while a scan animation is running; startScanAnimation only starts a new one when
     * this is null.
     */
    private AnimatorSet scanAnimator;
    private VideoView videoView;
    /**
     * Set only by showVideo; setResultShown reads it to choose between the video and still-image
     * result layouts.
     */
    private boolean videoVisible = false;
    private String pageTitle;
    private TextView pageTitleView;
    /**
     * Read by canDetect, so detection is blocked while the result is on screen.
     */
    private boolean resultShown;
    /**
     * Read by init only if it was set before init ran; setLayoutConfig also applies it to the
     * video view at once.
     */
    private com.didi.safety.onesdk.config.DetectConfig layoutConfig;
    /**
     * offsetX and offsetY hold the last translation applied to the focus icon by the touch
     * listener.
     */
    private float offsetX;
    private float offsetY;
    private String extraParam;
    private String defaultText;
    /**
     * ConstraintLayout Placeholder; setContentId moves the given view into the placeholder's spot,
     * and -1 empties it.
     */
    private Placeholder volumePlaceholder;
    private String helpUrl;
    private int flags;

    @Override
    public void init(final FragmentActivity fragmentActivity, DetectController detectParam) {
        super.init(fragmentActivity, detectParam);

        detectManager = DetectManager.getInstance();
        detectionSurface = (GLSurfaceView) findViewById(R.id.shannon_detection_real_rect);
        flashlightIcon = (ImageView) findViewById(R.id.shannon_detect_flashlight_icon);
        flashlightIcon.setOnClickListener(this);
        volumeIcon = (ImageView) findViewById(R.id.shannon_detect_volume_icon);
        volumeIcon.setOnClickListener(this);
        volumePlaceholder = (Placeholder) findViewById(R.id.volume_placeholder);
        shootButton = (ImageView) findViewById(R.id.shannon_detect_shoot_require);
        shootButton.setOnClickListener(this);
        focusIcon = (ImageView) findViewById(R.id.detection_focus_icon);
        pageTitleView = (TextView) findViewById(R.id.shannon_detect_page_title);
        outline = (ImageView) findViewById(R.id.shannon_detect_outline);
        outlineRect = (ImageView) findViewById(R.id.carface_detect_outline_rect);
        LayoutInflater layoutInflater = fragmentActivity.getLayoutInflater();
        outline.setVisibility(View.VISIBLE);
        inflatedLayout = layoutInflater.inflate(R.layout.carface_transport_detect_layout, null);
        tipView = (TextView) findViewById(R.id.shannon_detect_tip);
        // Records the layout's starting tip text so setTip can skip setText when the tip has not
        // changed.
        initialTip = tipView.getText() != null ? tipView.getText().toString() : null;
        confirmButton = (TextView) findViewById(R.id.shannon_upload_confirm);
        recaptureButton = (TextView) findViewById(R.id.shannon_upload_recapture_btn);
        bigUploadImage = (ImageView) findViewById(R.id.shannon_big_upload_img);
        scanLine = (ImageView) findViewById(R.id.shannon_detection_recording_scan);
        hollowEffectView = (HollowEffectView) findViewById(R.id.vertical_detection_hollow_effect_view);
        detectArea = findViewById(R.id.shannon_detection_detect_area);
        detectArea.setOnClickListener(this);
        detectArea.setEnabled(true);
        uploadImage = (ImageView) findViewById(R.id.shannon_upload_img);
        detectFunctionArea = findViewById(R.id.shannon_detect_function_area);
        uploadFunctionArea = findViewById(R.id.shannon_upload_function_area);
        bigUploadContainer = findViewById(R.id.shannon_big_upload_img_container);
        bigUploadContainer.findViewById(R.id.shannon_close_big_upload_img).setOnClickListener(this);
        confirmButton = (TextView) findViewById(R.id.shannon_upload_confirm);
        confirmButton.setOnClickListener(this);
        recaptureButton = (TextView) findViewById(R.id.shannon_upload_recapture_btn);
        recaptureButton.setOnClickListener(this);
        fragmentContainer = findViewById(R.id.shannon_detection_fragment_container);
        quitButton = (ImageView) findViewById(R.id.shannon_detection_quit);
        quitButton.setOnClickListener(this);
        findViewById(R.id.shannon_btn_zoom_in).setOnClickListener(this);
        // Links the hollow overlay to the detect area view.
        hollowEffectView.setTargetView(detectArea);
        faqIcon = (TextView) findViewById(R.id.carface_transport_faq_icon);
        faqIcon.setOnClickListener(this);

        // 初始化
        videoView = (VideoView) findViewById(R.id.carface_video_view);
        // The cast requires the video view's parent to be a RelativeLayout. Its top margin is
        // taken from headPitchLimit only when a config was set before init.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        if (layoutConfig != null) {
            layoutParams.topMargin = (int) layoutConfig.headPitchLimit;
            videoView.setLayoutParams(layoutParams);
        }
        uploadImageContainer = findViewById(R.id.upload_img_container);


        // Move the focus icon to the point where the detect area was touched
        detectArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Centres the focus icon on the touch point. Example: touch at (300,400), icon
                // 60x60 laid out at left 100, top 200. The wanted top-left is (270,370), so the
                // translation is (170,170).
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int left = focusIcon.getLeft();
                    int top = focusIcon.getTop();
                    int width = focusIcon.getWidth();
                    int height = focusIcon.getHeight();
                    float centerX = event.getX() - width / 2F;
                    float centerY = event.getY() - height / 2F;
                    offsetX = centerX - left;
                    offsetY = centerY - top;
                    focusIcon.setTranslationX(offsetX);
                    focusIcon.setTranslationY(offsetY);
                }
                // Returning false leaves the touch unconsumed, so the click listener still fires
                // and calls onDetectAreaClick.
                return false;
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Routes by view id. Every branch except FAQ calls the inherited controller; shoot-require
        // also opens a fragment.
        int id = v.getId();
        if (id == R.id.shannon_detect_flashlight_icon) {
            controller.onFlashlightClick();
        } else if (id == R.id.shannon_detect_shoot_require) {
            controller.onShootRequireClick();
            // The last argument is passed as 0. Replacing into the fragment container and adding
            // to the back stack lets Back pop the fragment off again.
            ShootRequireFragment detectCompletionFragment = ShootRequireFragment.newInstance(bizToken, sessionId, extraParam, 0);
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.shannon_detection_fragment_container, detectCompletionFragment);
            ft.addToBackStack((String) null);
            ft.commit();
        } else if (id == R.id.shannon_upload_confirm) {
            controller.onUploadConfirm();
        } else if (id == R.id.shannon_upload_recapture_btn) {
            controller.onRecapture();
        } else if (id == R.id.shannon_detection_quit) {
            controller.onQuit();
        } else if (id == R.id.shannon_detection_detect_area) {
            controller.onDetectAreaClick();
        } else if (id == R.id.shannon_btn_zoom_in) {
            controller.onZoomIn();
        } else if (id == R.id.shannon_close_big_upload_img) {
            controller.onCloseBigUploadImage();
        } else if (id == R.id.carface_transport_faq_icon) {
            // Opened with the application context; faqUrl may be null if it was never set.
            WebUtils.openUrl(activity.getApplicationContext(), faqUrl);
        } else if (id == R.id.shannon_detect_volume_icon) {
            controller.onVolumeClick();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.carface_transport_detect_layout;
    }

    @Override
    public GLSurfaceView getGLSurfaceView() {
        return detectionSurface;
    }

    @Override
    public View getDetectAreaView() {
        return detectArea;
    }

    @Override
    public void setViewColor(GuideResponseResult.ViewColor viewColor) {
        this.viewColor = viewColor;
        // viewColor must be non-null. The confirm button gets a gradient from its start and end
        // colours; the recapture button gets the theme colour for both its background and its
        // text.
        confirmButton.setBackground(StyleUtils.createGradientBackground(viewColor.gradientStartColor, viewColor.gradientEndColor));

        recaptureButton.setBackground(StyleUtils.createButtonBackground(viewColor.themeColor));
        recaptureButton.setTextColor(StyleUtils.parseColor(viewColor.themeColor));
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    @Override
    public void setGuideText(String text) {

    }

    @Override
    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        this.pageTitleView.setText(pageTitle);
    }

    @Override
    public void showCaptureGuide(boolean show) {

    }

    @Override
    public void showCaptureTip(boolean show) {

    }

    @Override
    public void showVolumeIcon(boolean show) {
        // The volume icon moves into the placeholder slot only when the flashlight icon is hidden.
        // Otherwise the placeholder is emptied, so the volume icon stays in its own place beside
        // the flashlight.
        if (show) {
            // 应该与闪光灯位置互斥
            if (flashlightIcon.getVisibility() == View.VISIBLE) {
                volumePlaceholder.setContentId(-1);
            } else {
                volumePlaceholder.setContentId(volumeIcon.getId());
            }
            volumeIcon.setVisibility(View.VISIBLE);
        } else {
            // Hiding the volume icon also empties the placeholder, so it holds nothing.
            volumePlaceholder.setContentId(-1);
            volumeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVolumeOn(boolean mVoiceAudio) {
        // Guards calls made before init has found the icon.
        if (volumeIcon == null) {
            return;
        }

        if (mVoiceAudio) {
            // Needs setViewColor to have been called; the theme colour fills the "on" background.
            volumeIcon.setBackground(StyleUtils.createThemedIconBackground(viewColor.themeColor));
            volumeIcon.setImageResource(R.drawable.safety_onesdk_btn_volume_on);
        } else {
            // 0xffffffff is opaque white, used for the "off" state background.
            volumeIcon.setBackground(StyleUtils.createIconBackground(0xffffffff));
            volumeIcon.setImageResource(R.drawable.safety_onesdk_btn_volume_off);
        }
    }

    @Override
    public void showFlashlightIcon(boolean show) {
        if (show) {
            // Once the flashlight is visible, the volume icon leaves the placeholder and goes back
            // to its own position.
            volumePlaceholder.setContentId(-1);
            flashlightIcon.setVisibility(View.VISIBLE);
        } else {
            // 音量按钮显示但闪光灯不显示，音量按钮位置上移
            if (volumeIcon.getVisibility() == View.VISIBLE) {
                volumePlaceholder.setContentId(volumeIcon.getId());
            }
            flashlightIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFlashlightOn(boolean mFlashLight) {
        if (flashlightIcon == null) {
            return;
        }
        if (mFlashLight) {
            flashlightIcon.setBackground(StyleUtils.createThemedIconBackground(viewColor.themeColor));
            flashlightIcon.setImageResource(R.drawable.safety_onesdk_btn_torch_on);
        } else {
            flashlightIcon.setBackground(StyleUtils.createIconBackground(0xffffffff));
            flashlightIcon.setImageResource(R.drawable.safety_onesdk_btn_torch_off);
        }
    }

    @Override
    public void setBizToken(String token) {
        this.bizToken = token;
    }

    @Override
    public void loadOutlineRectImage(String path) {
        // A null or empty path is skipped, so the previous outline image stays.
        if (!TextUtils.isEmpty(path)) {
            com.didichuxing.saimageloader.SaImageLoader.with(activity)
                    .load(path)
                    .into(outlineRect);
        }
    }

    @Override
    public void loadOutlineImage(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            com.didichuxing.saimageloader.SaImageLoader.with(activity)
                    .load(imgUrl)
                    .into(outline);
        }
    }

    @Override
    public void showOutline(boolean outLineShow) {
        if (outline != null) {
            outline.setVisibility(outLineShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showFocusIcon(boolean focusIconShow) {
        if (focusIcon != null) {
            focusIcon.setVisibility(focusIconShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getExtraInfo() {
        return null;
    }

    @Override
    public boolean canDetect() {
        // Detection is allowed only while no result is shown.
        return !isResultShown();
    }

    @Override
    public boolean isFragmentShowing() {
        // A fragment counts as showing whenever its container is VISIBLE, no matter what the
        // container holds.
        return fragmentContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setExitText(String text) {
        this.exitText = text;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    @Override
    public void setUploadImage(Bitmap bitmap) {
        if (uploadImage != null) {
            uploadImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setAngles(int[] angles) {
    }

    @Override
    public void setResultShown(boolean shown) {
        this.resultShown = shown;
        // Both "shown" branches hide the tip, the detect controls and the outlines, show the
        // upload controls and disable the detect area. Only the no-video branch also reveals the
        // still upload image and its container.
        if (shown && videoVisible) {
            tipView.setVisibility(View.INVISIBLE);
            detectFunctionArea.setVisibility(View.GONE);
            outlineRect.setVisibility(View.GONE);
            outline.setVisibility(View.GONE);
            uploadFunctionArea.setVisibility(View.VISIBLE);
            detectArea.setEnabled(false);
        } else if (shown && !videoVisible) {
            tipView.setVisibility(View.INVISIBLE);
            uploadImageContainer.setVisibility(View.VISIBLE);
            uploadImage.setVisibility(View.VISIBLE);
            detectFunctionArea.setVisibility(View.GONE);
            outlineRect.setVisibility(View.GONE);
            outline.setVisibility(View.GONE);
            uploadFunctionArea.setVisibility(View.VISIBLE);
            detectArea.setEnabled(false);
        } else {
            // Going back to detect mode clears the tip text and restores the outlines and detect
            // controls. The upload image container turns INVISIBLE, not GONE, so it keeps its
            // layout space.
            tipView.setVisibility(View.VISIBLE);
            tipView.setText("");
            uploadImageContainer.setVisibility(View.INVISIBLE);
            uploadImage.setVisibility(View.GONE);
            detectFunctionArea.setVisibility(View.VISIBLE);
            uploadFunctionArea.setVisibility(View.GONE);
            outlineRect.setVisibility(View.VISIBLE);
            outline.setVisibility(View.VISIBLE);
            detectArea.setEnabled(true);
        }
    }

    @Override
    public boolean isResultShown() {
        return resultShown;
    }

    @Override
    public void setBigUploadImage(Bitmap bitmap) {
        if (bigUploadImage != null) {
            bigUploadImage.setImageBitmap(bitmap);
        }
    }


    // 显示视频
    public void playVideo(String videoPath) {
        // The media controller is made invisible but held shown for Integer.MAX_VALUE ms, so its
        // auto-hide timer never runs out.
        final MediaController controller = new MediaController(activity);
        controller.setVisibility(View.INVISIBLE);
        controller.show(Integer.MAX_VALUE);
        videoView.setMediaController(controller);
        videoView.setVideoPath(videoPath);
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts once prepared and is set to loop, so the video repeats until it
                // is hidden or replaced.
                mp.start();
                mp.setLooping(true);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int code, int msg) {
                // Returning true marks the error as handled, so VideoView shows no default error
                // dialog and does not call the completion listener.
                return true;
            }
        });
    }


    @Override
    public void showBigUploadImage(boolean show) {
        if (bigUploadContainer != null) {
            bigUploadContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * If init has not yet found the video view, videoVisible is left as it was.
     */
    public void showVideo(boolean show) {
        if (videoView != null) {
            if (show) {
                videoVisible = true;
                videoView.setVisibility(View.VISIBLE);
            } else {
                videoVisible = false;
                videoView.setVisibility(View.INVISIBLE);
            }
        }
    }

    // 设置详细样式
    public void setLayoutConfig(com.didi.safety.onesdk.config.DetectConfig layoutConfig) {
        // Needs init to have run and a non-null config. The margin is changed on the existing
        // layout params in place, so requestLayout is needed for the change to show.
        this.layoutConfig = layoutConfig;
        videoView.setTranslationY(layoutConfig.translateY);
        ((RelativeLayout.LayoutParams) videoView.getLayoutParams()).topMargin = (int) layoutConfig.headPitchLimit;
        videoView.requestLayout();
    }

    @Override
    public void startScanAnimation(int timeInMillis) {
        scanLine.setVisibility(View.VISIBLE);
        // The line starts one detect-area height above and slides down to 0. Example: height 800
        // and timeInMillis 3000 give -800 to 0 over 5000 ms. Before layout the measured height is
        // 0, so the line does not move.
        int height = -detectArea.getMeasuredHeight();
        ObjectAnimator move = ObjectAnimator.ofFloat(scanLine, "translationY",
                new float[]{height, 0}).setDuration(timeInMillis + 2000);
        // While a scan is already running, the new animator is built but discarded, so repeated
        // calls do not stack animations.
        if (scanAnimator == null) {
            scanAnimator = new AnimatorSet();
            scanAnimator.setInterpolator(new LinearInterpolator());
            scanAnimator.play(move);
            scanAnimator.start();
        }
    }

    @Override
    public void stopScanAnimation() {
        if (scanLine != null) {
            this.scanLine.setVisibility(View.INVISIBLE);
        }
        if (scanAnimator != null) {
            scanAnimator.cancel();
            // Clearing the reference lets the next startScanAnimation create and start a fresh
            // animator.
            scanAnimator = null;
        }
    }

    @Override
    public void setTip(String tip) {
        boolean needUpdateText = false;
        // && binds tighter than ||, so this is true when the tip differs from the stored one,
        // either side being null. Example: stored null and tip "a" makes the second clause true;
        // both null makes it false.
        if(initialTip != null && !initialTip.equals(tip) || tip != null && !tip.equals(initialTip)) {
            needUpdateText = true;
        }
        if(needUpdateText) {
            TextView textView = tipView;

            initialTip = tip;
            textView.setText(tip);
        }
        // A null or empty tip hides the tip view with GONE, so it takes no space.
        if(!TextUtils.isEmpty(tip)) {
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getSurfaceWidth() {
        // Measured sizes are 0 until the surface has been measured.
        return this.detectionSurface.getMeasuredWidth();
    }

    @Override
    public int getSurfaceHeight() {
        return this.detectionSurface.getMeasuredHeight();
    }

    @Override
    public void getDetectAreaLocation(int[] pos) {
        // pos must hold at least two elements; it is filled with the detect area's x and y in
        // window coordinates.
        this.detectArea.getLocationInWindow(pos);
    }

    @Override
    public int getDetectAreaWidth() {
        return this.detectArea.getMeasuredWidth();
    }

    @Override
    public int getDetectAreaHeight() {
        return this.detectArea.getMeasuredHeight();
    }

    @Override
    public int getContainerId() {
        return R.id.detect_layout_container;
    }
}
