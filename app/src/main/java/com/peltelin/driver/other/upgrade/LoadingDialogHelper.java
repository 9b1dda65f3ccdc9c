/*
 * Owns at most one LoadingDialog at a time for a Context. Each show call dismisses any current
 * dialog and builds a fresh one, and it records a showing flag. That flag is cleared by
 * dismissLoading or when the user cancels the dialog; a dismiss made any other way leaves it
 * unchanged.
 */
package com.peltelin.driver.other.upgrade;

import android.content.Context;
import android.content.DialogInterface;

import com.peltelin.driver.R;

public class LoadingDialogHelper {

    private Context context;
    private LoadingDialog dialog;
    /**
     * Set to true after each show call; cleared only by cancelListener or dismissLoading.
     */
    private boolean showing = false;

    /**
     * Runs only when the dialog is cancelled (back key or touch outside when cancelable), not on
     * dismiss() calls.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            showing = false;
        }
    };

    public LoadingDialogHelper(Context context) {
        this.context = context;
    }

    public void showLoading(boolean cancelable) {
        try {
            String msg = context.getString(R.string.hh_main_driver_sdk_loading);
            this.showLoading(cancelable, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading(boolean cancelable, String msg) {
        try {
            // Replaces any dialog already on screen, so repeated calls never stack dialogs.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = new LoadingDialog(context);
            dialog.setOnCancelListener(cancelListener);
            dialog.showLoading(cancelable, msg);
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoadingWithoutDim(boolean cancelable, String msg) {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            // Same as showLoading, but uses the style without a background dim.
            dialog = new LoadingDialog(context, R.style.LoadingDialogWithoutDim);
            dialog.setOnCancelListener(cancelListener);
            dialog.showLoading(cancelable, msg);
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }
        // Reset again here so the state is cleared even if dismiss() threw.
        dialog = null;
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

}
