/*
 * Plain stand-in for the OneSDK capture engine (camera, OCR, door-god and car-face models, not had on the JVM): the guide page's base: it shows the page's layout\n * in the activity and hands clicks to the presenter.
 */
package com.didi.safety.onesdk.business.guide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public abstract class AbsGuideView {
    protected Activity activity;
    protected Context context;
    protected GuidePresenter presenter;

    public void initView(Activity activity, GuidePresenter presenter) {
        this.activity = activity;
        this.context = activity;
        this.presenter = presenter;
        activity.setContentView(getLayoutId());
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) activity.findViewById(id);
    }

    public abstract int getLayoutId();

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setContent(String content);

    public abstract void setTip(String tip);

    public abstract void setImage(String url);

    public abstract void setBottomText(String text);

    public abstract void setNextEnabled(boolean enabled);

    public abstract boolean isGuideSkipped();

    public abstract void setButtonColor(GuideResponseResult.ViewColor viewColor);

    public abstract void setTopBarVisible(boolean visible);
}
