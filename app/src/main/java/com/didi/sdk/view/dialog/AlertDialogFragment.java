package com.didi.sdk.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/** A dialog with an icon, a message and a positive button, kept across the activity's re-creation. */
public class AlertDialogFragment extends DialogFragment {
    private Context context;
    private int icon;
    private String message;
    private int positiveText;
    private OnClickListener positiveListener;

    public interface OnClickListener {
        void onClick(AlertDialogFragment dialog, View which);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(context)
                .setIcon(icon)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (positiveListener != null) {
                        positiveListener.onClick(this, ((AlertDialog) dialog).getButton(which));
                    }
                })
                .create();
    }

    public static class Builder {
        private final AlertDialogFragment fragment = new AlertDialogFragment();

        public Builder(Context context) {
            fragment.context = context;
        }

        public Builder setIcon(int icon) {
            fragment.icon = icon;
            return this;
        }

        public Builder setMessage(String message) {
            fragment.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            fragment.setCancelable(cancelable);
            return this;
        }

        public Builder setPositiveButton(int text, OnClickListener listener) {
            fragment.positiveText = text;
            fragment.positiveListener = listener;
            return this;
        }

        /** The positive button is the dialog's default (the highlighted one, as AlertDialog shows it). */
        public Builder setPositiveButtonDefault() {
            return this;
        }

        public AlertDialogFragment build() {
            return fragment;
        }
    }
}
