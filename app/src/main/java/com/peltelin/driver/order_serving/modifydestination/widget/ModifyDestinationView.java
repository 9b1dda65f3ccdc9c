/*
 * Contract between the destination-change presenter and its card. The presenter pushes dialog text
 * and buttons, countdown ticks, and confirm or refuse dialogs through it.
 */
package com.peltelin.driver.order_serving.modifydestination.widget;

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.view.base.BaseWidget;
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel.InterceptDialogButtonInfo;

import java.util.ArrayList;

public interface ModifyDestinationView extends BaseWidget {
    void setPresenter(ModifyDestinationPresenter presenter);
    void showDialogInfo(String title, String content, ArrayList<InterceptDialogButtonInfo> buttons, DialogInfo callback);
    /**
     * Takes remaining seconds. Values at or below zero end the countdown.
     */
    void updateCountDown(int countDown);
    void showConfirmDialog();
    void showRefuseDialog();
}
