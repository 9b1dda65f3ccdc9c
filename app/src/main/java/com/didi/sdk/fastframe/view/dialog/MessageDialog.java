/*
 * A progress dialog fragment that keeps its message across recreation and reports every dismissal
 * to an optional cancel listener. The message is kept in a field and written into the saved-state
 * bundle. It is read back both when view state is restored and when the activity is created, and
 * each time it is reapplied through the parent setter.
 */
package com.didi.sdk.fastframe.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import com.didi.sdk.view.dialog.ProgressDialogFragment;

public class MessageDialog extends ProgressDialogFragment{
	private static final String KEY_MESSAGE = "message";

	private DialogInterface.OnCancelListener cancelListener = null;
	private String message;


	@Override
	public void setMessageAndCancelable(String message, boolean cancelable) {
		this.message = message;
		setCancelable(cancelable);
		super.setMessageAndCancelable(message, cancelable);
	}

	public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_MESSAGE, message);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		restoreState(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		restoreState(savedInstanceState);
	}

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// This assigns the field and pushes the message to the parent in one step; cancelable
			// is not saved in the bundle, so the fragment's current flag is reused.
			super.setMessageAndCancelable(this.message = savedInstanceState.getString(KEY_MESSAGE), this.isCancelable());
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (cancelListener != null) {
			// This runs on any dismissal, not only a user cancel, and passes the fragment's
			// current dialog rather than the argument.
			cancelListener.onCancel(getDialog());
		}
	}
}
