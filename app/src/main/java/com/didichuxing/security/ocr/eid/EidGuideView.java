/*
 * Shows the guide screen for reading an ID card by eID. initView binds views from the layout given
 * by getLayoutId, sends back and read-card clicks to this listener, and positions the card image.
 * The presenter then fills the title, content, image and button gradient through the setters;
 * several inherited setters do nothing here. The setters use fields that initView assigns, so
 * initView must run first.
 */
package com.didichuxing.security.ocr.eid;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.safety.aspect.ClickAspect;
import com.didi.safety.onesdk.business.guide.AbsGuideView;
import com.didi.safety.onesdk.business.guide.GuidePresenter;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.safety.onesdk.util.DrawableUtils;
import com.didichuxing.saimageloader.SaImageLoader;
import com.didichuxing.security.ocr.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EidGuideView extends AbsGuideView implements View.OnClickListener{

    // Static join point for the woven onClick click-tracking advice.
    private static JoinPoint.StaticPart onClickJoinPoint;

    private View permissionLayout;
    private TextView titleText;
    private TextView contentText;
    private Button confirmButton;
    private ImageView idCardImage;
    /**
     * Sizes in pixels, assigned only in initView and used to compute the card image's right
     * margin.
     */
    private float screenWidth;
    private float idCardWidth;
    private float idCardMargin;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block at class load, so onClickJoinPoint is set before any click
     * reaches onClick.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("EidGuideView.java", EidGuideView.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.didichuxing.security.ocr.eid.EidGuideView",
                        "android.view.View", "v", "", "void"), 119);
    }

    @Override
    public void initView(Activity activity, GuidePresenter guidePresenter) {
        super.initView(activity, guidePresenter);
        permissionLayout = findView(R.id.ly_permission);
        titleText =  (TextView) findView(R.id.tv_title);
        contentText = (TextView) findView(R.id.tv_content);
        ((View)findView(R.id.iv_back)).setOnClickListener(this);

        confirmButton = (Button) findView(R.id.tv_read_idcard);
        confirmButton.setOnClickListener(this);
        confirmButton.setVisibility(View.VISIBLE);

        idCardImage = (ImageView) findView(R.id.iv_idcard);
        idCardImage.setVisibility(View.VISIBLE);

        // Catching Throwable here means a missing dimension or non-FrameLayout params only skips
        // the positioning and leaves the layout's own margins.
        try {
            Display display = activity.getWindowManager().getDefaultDisplay();
            screenWidth = display.getWidth();
            idCardWidth = activity.getResources().getDimension(R.dimen.eid_idcard_width);
            // The margin is half the leftover width, e.g. screen 1080 and card 600 give (1080 -
            // 600) / 2 = 240.
            idCardMargin = (screenWidth - idCardWidth) / 2f;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) idCardImage.getLayoutParams();
            // Adding 0.5 before the int cast rounds a non-negative margin to the nearest pixel,
            // e.g. 240.6 becomes 241.
            params.rightMargin = (int) (idCardMargin + 0.5f);
            idCardImage.setLayoutParams(params);
        } catch (Throwable e) {
            // ignored.
        }
    }

    public void setPermissionVisible(boolean isVisible) {
        permissionLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubtitle(String subtitle) {

    }

    @Override
    public void setTip(String tip) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.onesdk_eid_activity_layout;
    }

    @Override
    public void setBottomText(String text) {

    }

    @Override
    public void setNextEnabled(boolean enabled) {

    }

    @Override
    public boolean isGuideSkipped() {
        // Always false, so this guide screen is never treated as skipped.
        return false;
    }

    @Override
    public void setButtonColor(GuideResponseResult.ViewColor viewColor) {
        // Replaces the button background with a gradient from the two colors in viewColor, so
        // viewColor must not be null.
        confirmButton.setBackground(DrawableUtils.createGradient(viewColor.gradientStartColor,viewColor.gradientEndColor));
    }

    @Override
    public void setTitle(String title) {
        // A null or empty title falls back to the default page title string.
        if (TextUtils.isEmpty(title)) {
            title = context.getResources().getString(R.string.safety_onesdk_eid_default_page_title);
        }
        titleText.setText(title);
    }

    @Override
    public void setTopBarVisible(boolean visible) {

    }

    @Override
    public void setImage(String url) {
        SaImageLoader.with(context).load(url).into(idCardImage);
    }


    @Override
    public void setContent(String content) {
        // A null or empty content falls back to the default prompt to prepare the ID card.
        if (TextUtils.isEmpty(content)) {
            content = context.getResources().getString(R.string.safety_onesdk_eid_please_prepare_idcard);
        }
        contentText.setText(content);
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to ClickAspect before the id check, including clicks on views
        // this method does not handle.
        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
        ClickAspect.aspectOf().beforeClick(point);
        int vid = v.getId();
        // Only the read-card button and the back icon reach the presenter; any other id is ignored
        // after tracking.
        if (R.id.tv_read_idcard == vid) {
            presenter.onNextClick();
        } else if (R.id.iv_back == vid) {
            presenter.onBackClick();
        }
    }
}
