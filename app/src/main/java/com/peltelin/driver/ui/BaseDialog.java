/*
 * Base for bottom-anchored dialogs: onCreate sets the subclass layout, then lets the subclass find
 * its views and attach listeners, and onStart stretches the window to screen width along the
 * bottom edge. Subclasses report button taps through dialogListener.
 */
package com.peltelin.driver.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.didi.sdk.business.view.dialog.KfDialog;
import com.peltelin.driver.R;
import com.didi.sdk.tools.utils.ScreenUtil;

abstract class BaseDialog extends Dialog {

    protected KfDialog.OnDialogClickListener dialogListener;

    public BaseDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose view lookups search it; setListeners runs
        // last because it uses the views initViews found.
        setContentView(getLayoutId());
        initViews();
        setListeners();
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ScreenUtil.getScreenWidth();
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }
        // Reapplied on every start; the default false stops back press and outside taps from
        // closing the dialog.
        setCancelable(isDialogCancelable());
    }

    public void setDialogListener(KfDialog.OnDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    protected boolean isDialogCancelable() {
        return false;
    }

    abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setListeners();

}
