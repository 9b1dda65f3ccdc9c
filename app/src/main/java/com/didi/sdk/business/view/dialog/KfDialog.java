package com.didi.sdk.business.view.dialog;

/** The app's dialogs with an agree and a refuse button. */
public final class KfDialog {
    private KfDialog() {
    }

    public interface OnDialogClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
