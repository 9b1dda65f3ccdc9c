package com.didi.sdk.business.api;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.dialog.DialogConfig;
import com.didi.sdk.business.api.model.dialog.DialogStyle;
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFactory;
import com.didi.sdk.business.view.dialog.kf.base.AbsDialogFragment;
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFactory;

/**
 * Shows the app's intercept dialogs in the style the app set up: a button click goes to the caller's listener,
 * then to the app's handling of the button's scheme, and closes the dialog unless it is not to close by itself.
 */
public final class DialogService {
    private static final DialogService INSTANCE = new DialogService();
    private DialogConfig config;

    public static DialogService getInstance() {
        return INSTANCE;
    }

    public void init(DialogConfig config) {
        this.config = config;
    }

    public DialogFragment showDialog(Context context, DialogServiceProvider.DialogInfo dialogInfo) {
        return show((FragmentActivity) context, dialogInfo, null, null);
    }

    public DialogFragment show(FragmentActivity activity, DialogServiceProvider.DialogInfo dialogInfo,
                               DialogServiceProvider.OnButtonClickListener listener) {
        return show(activity, dialogInfo, listener, null);
    }

    public DialogFragment show(FragmentActivity activity, DialogServiceProvider.DialogInfo dialogInfo,
                               DialogServiceProvider.OnButtonClickListener listener,
                               DialogServiceProvider.OnDialogShowListener showListener) {
        DialogServiceProvider.DialogFactory factory = config.getDialogStyle() == DialogStyle.KF
                ? new KfDialogFactory() : new HHDialogFactory();
        AbsDialogFragment dialog = (AbsDialogFragment) factory.create(dialogInfo);
        dialog.setOnButtonClickListener(buttonInfo -> {
            if (listener != null) {
                listener.onClick(buttonInfo);
            }
            if (config.getCallback() != null) {
                java.util.Map<String, Object> action = new java.util.HashMap<>();
                action.put("title", dialogInfo.title);
                action.put("button", buttonInfo.text);
                action.put("scheme_type", buttonInfo.scheme_type);
                config.getCallback().notifyDialogAction(action);
                config.getCallback().handleButtonSchemeClick(activity, buttonInfo);
            }
            if (dialogInfo.autoDismiss) {
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.setOnDialogShowListener(showListener);
        dialog.show(activity.getSupportFragmentManager(), null);
        return dialog;
    }

    /** Tells the driver the passenger's destination change is made. */
    public DialogFragment showConfirm(FragmentActivity activity) {
        return showResult(activity, com.peltelin.driver.R.string.hh_main_modify_destination_confirmed);
    }

    /** Tells the driver the passenger's destination change is refused. */
    public DialogFragment showRefuse(FragmentActivity activity) {
        return showResult(activity, com.peltelin.driver.R.string.hh_main_modify_destination_refused);
    }

    private DialogFragment showResult(FragmentActivity activity, int title) {
        if (activity == null) {
            return null;
        }
        return show(activity, new DialogServiceProvider.DialogInfo.Builder().title(activity.getString(title))
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .text(activity.getString(com.peltelin.driver.R.string.i_know)).highlight(true).build())
                .build(), null);
    }

    /** Dismisses the dialogs this service shows on the top activity. */
    public void dismiss() {
        FragmentActivity activity = ActivityService.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AbsDialogFragment) {
                ((AbsDialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
