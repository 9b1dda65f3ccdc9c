package com.didichuxing.security.ocr.eid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.didi.safety.onesdk.business.guide.GuidePresenter;
import com.didichuxing.security.ocr.R;

import com.peltelin.driver.Pages;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EidGuideViewTest {
    @Rule
    public final Pages pages = Pages.INSTANCE;

    @Test
    public void theGuideShowsItsDefaultTextsAndItsButtonsReachThePresenter() {
        List<String> clicks = new ArrayList<>();
        Activity activity = Pages.start(Activity.class).get();
        EidGuideView view = new EidGuideView();
        view.initView(activity, new GuidePresenter() {
            @Override
            public void onNextClick() {
                clicks.add("next");
            }

            @Override
            public void onBackClick() {
                clicks.add("back");
            }
        });
        view.setTitle(null);
        view.setContent("");
        assertEquals("身份证读取", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("请准备好本人身份证，贴近手机背面读取", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        activity.findViewById(R.id.tv_read_idcard).performClick();
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals("[next, back]", clicks.toString());
    }
}
