package com.didi.sdk.business.core.orderselector.view.widgets.dialog;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.DialogServiceProvider;

public class OrderGrabFailDialogFactory implements DialogServiceProvider.DialogFactory {

    @Override
    public DialogFragment createDialog(DialogServiceProvider.DialogInfo dialogInfo) {
        return new OrderGrabFailDialog(dialogInfo);
    }
}
