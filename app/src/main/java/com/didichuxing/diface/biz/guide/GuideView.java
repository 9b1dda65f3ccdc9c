package com.didichuxing.diface.biz.guide;

import android.content.Context;

/** The guide page: the driver's name, or the way to appeal when the check is refused. */
public interface GuideView {
    Context getViewContext();

    void onPresenterStart();

    void showName(String name);

    void showAppeal(String message, String offlineLink, String[] highlightKeys);
}
