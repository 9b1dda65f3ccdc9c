package com.didi.sdk.view.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment that shows a spinning progress with a message.
 */
public class ProgressDialogFragment extends DialogFragment {
    private CharSequence message;

    public void setMessageAndCancelable(String message, boolean cancelable) {
        this.message = message;
        setCancelable(cancelable);
        if (getDialog() instanceof ProgressDialog) {
            ((ProgressDialog) getDialog()).setMessage(message);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(message);
        return dialog;
    }
}
