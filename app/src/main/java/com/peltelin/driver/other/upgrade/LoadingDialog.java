/*
 * Progress dialog whose layout is inflated in the constructor and whose message line is optional.
 * showLoading sets whether the dialog can be cancelled, hides the message view when the text is
 * empty, and shows the dialog; any exception while showing is printed and swallowed.
 */
package com.peltelin.driver.other.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.didi.sdk.tools.utils.StringUtils;
import com.peltelin.driver.R;

public class LoadingDialog extends Dialog {

    private TextView messageView;

    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        initView();
    }

    public LoadingDialog(Context context, int style) {
        super(context, style);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.hh_main_driver_sdk_ride_ex_progress_dialog_layout, null);
        super.setContentView(view);
        messageView = (TextView) view.findViewById(R.id.tv_msg);
    }

    public void showLoading(boolean cancelable) {
        // The message falls back to the shared loading string resource.
        showLoading(cancelable, context.getString(R.string.hh_main_driver_sdk_loading));
    }

    public void showLoading(boolean cancelable, String msg) {
        try {
            this.setCancelable(cancelable);
            // An empty message hides the text view entirely instead of showing a blank line.
            if (StringUtils.isEmpty(msg)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(msg);
            }
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
