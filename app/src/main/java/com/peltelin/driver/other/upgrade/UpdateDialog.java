/*
 * CommonDialog subclass for an app update prompt. It adds its own layout to the content area and
 * cannot be cancelled. It has two visual states: idle shows a download icon, while showProgress
 * shows a ring progress bar with a percent value, replaces the buttons with a single disabled
 * label and hides the submit button. updateProgress turns a current/total count into the 0–100
 * value that the ring and its text display.
 */
package com.peltelin.driver.other.upgrade;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.tools.widgets.RingProgressBar;
import com.peltelin.driver.R;
import com.peltelin.driver.util.OrderUtils;

public class UpdateDialog extends CommonDialog {

    private static final int MAX_PROGRESS = 100;
    private ImageView downloadIcon;
    private RingProgressBar progressBar;
    private LinearLayout progressLayout;
    private TextView progressValue;
    private TextView titleView;
    private EditText msgEdit;

    public UpdateDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        super.setContent(R.layout.hh_main_update_dialog_layout);
        downloadIcon = (ImageView) findViewById(R.id.update_dialog_download_icon);
        progressBar = (RingProgressBar) findViewById(R.id.update_dialog_progress_bar);
        progressLayout = (LinearLayout) findViewById(R.id.update_dialog_progress);
        progressValue = (TextView) findViewById(R.id.update_dialog_progress_value);
        titleView = (TextView) findViewById(R.id.update_dialog_title);
        msgEdit = (EditText) findViewById(R.id.update_dialog_msgs_et);

        // The message sits in an EditText; hiding the cursor keeps it from looking like an input
        // field.
        msgEdit.setCursorVisible(false);
        setCancelable(false);
        // With the ring's maximum at 100, updateProgress passes a plain percent.
        progressBar.setmMax(MAX_PROGRESS);
    }

    public void setMessage(String message) {
        msgEdit.setVisibility(View.VISIBLE);
        msgEdit.setText(message);
    }

    /**
     * Writes to the layout's own title view, not the window title that
     * Dialog.setTitle(CharSequence) sets.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void updateProgress(int total, int current) {
        // Percent, truncated toward zero: total 2000, current 500 gives 25, and 999 of 1000 gives
        // 99. With a total of 0, a positive current gives Infinity, which casts to
        // Integer.MAX_VALUE and is clamped to 100, while a current of 0 gives NaN, which casts to
        // 0.
        int value = (int) (current * 1.0 / total * MAX_PROGRESS);
        // Clamps counts where current exceeds total.
        if (value > MAX_PROGRESS) {
            value = MAX_PROGRESS;
        }
        progressBar.setProgress(value);
        progressValue.setText(String.valueOf(value));
    }

    public void showProgress() {
        downloadIcon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        // Switches the buttons to the downloading state, labelled with the percent string
        // resource.
        setDownloadingState(OrderUtils.getString(getContext(), R.string.hh_main_txt_upgrade_percent));
    }

    /**
     * Restores only the icon and progress views; the buttons stay in the downloading state until
     * setSubmitButton or setCancelButton is called again.
     */
    public void resetToIdle() {
        downloadIcon.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * 下载中的按钮状态
     */
    public void setDownloadingState(String content) {
        cancelButton.setText(content);
        cancelButton.setTextColor(getContext().getResources().getColor(R.color.hh_main_color_update_dialog_loading));
        cancelButton.setVisibility(View.VISIBLE);
        // Disables taps on the label; a later setOnClickListener on this button makes it clickable
        // again.
        cancelButton.setClickable(false);
        cancelButton.setBackgroundResource(R.drawable.hh_main_dialog_button_selector);
        submitButton.setVisibility(View.GONE);
        separator.setVisibility(View.GONE);
    }

    /**
     * Dismisses first, then drops both click listeners; an exception from either step is logged
     * instead of thrown.
     */
    public void dismissSafely() {
        try {
            this.dismiss();
            submitButton.setOnClickListener(null);
            cancelButton.setOnClickListener(null);
        } catch (Exception e) {
            LogService.getInstance().log("removeDialog-exception");
        }
    }
}
