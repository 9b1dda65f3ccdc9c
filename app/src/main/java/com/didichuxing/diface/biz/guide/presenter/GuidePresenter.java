/*
 * Keeps the latest guide response and drives the guide view from it. The constructor creates a
 * GuideModel from the view's context. handleResult stores the response, then branches on
 * data.code. Code 100000 shows the user name, and 100006 shows the appeal message, offline link,
 * highlight keys and appeal name. Any other code is only stored.
 */
package com.didichuxing.diface.biz.guide.presenter;

import com.didichuxing.diface.biz.guide.GuideModel;
import com.didichuxing.diface.biz.guide.GuideView;
import com.didichuxing.diface.biz.guide.net.GuideResult;
import com.didichuxing.diface.core.MVP.BasePresenter;

import java.util.List;

public class GuidePresenter extends BasePresenter<GuideView> {

    private final GuideModel model;

    private GuideResult guideResult;

    public GuidePresenter(GuideView view) {
        super(view);
        model = new GuideModel(view.getViewContext());
    }

    @Override
    public void start() {
        getView().onPresenterStart();
    }

    public GuideResult getResult() {
        return guideResult;
    }

    public GuideModel getModel() {
        return model;
    }

    /**
     * Expects result and result.data to be non-null; for the two handled codes, data.result and,
     * for 100006, its appeal info are dereferenced too.
     */
    public void handleResult(GuideResult result){
        guideResult = result;
        int code = guideResult.data.code;
        String message = guideResult.data.message;
        GuideResult.Result flow = guideResult.data.result;

        if (code == 100000) {
            List<String> flipCameraType = flow.flipCameraType;

            String username = flow.user_name;
            getView().showName(username);
        } else if (code == 100006) {
            GuideResult.Result.AppealInfo appealInfo = guideResult.data.result.getAppealInfo();
            getView().showAppeal(message, appealInfo.offlineLink, flow.highlightKeys);
            getView().showName(appealInfo.name);
        }
    }
}
