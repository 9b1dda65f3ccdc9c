package com.didichuxing.diface.biz.guide;

import android.content.Context;

import com.didichuxing.diface.biz.guide.net.GuideClient;

/** The guide page's data: the guide, from the face service. */
public class GuideModel {
    private final GuideClient client;

    public GuideModel(Context context) {
        client = new GuideClient(context);
    }
}
