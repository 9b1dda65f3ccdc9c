/*
 * Lets the dialog service build an OrderGrabFailDialog from the DialogInfo it passes in; each call
 * to create returns a new dialog.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.orderselector.view.widgets.hundredtwentyzbpvfm.OrderGrabFailDialog;

public class OrderGrabFailDialogFactory implements DialogServiceProvider.DialogFactory {

    @Override
    public DialogFragment create(DialogServiceProvider.DialogInfo dialogInfo) {
        return new OrderGrabFailDialog(dialogInfo);
    }
}
