/*
 * Base dialog built on a fixed layout that the constructor inflates, with the title, icon and
 * icon-title areas hidden at first. Callers fill it through setters: setTitleText shows the title
 * bar, the button setters show and wire the buttons, and setContent puts a view into the content
 * area. Subclasses reach the protected icon, buttons and separator directly. Full width is read
 * only in onStart, so setFullWidth must be called before the dialog is shown.
 */
package com.peltelin.driver.other.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelin.driver.R;
import com.didi.sdk.tools.utils.ScreenUtil;

public class CommonDialog extends Dialog {
    private ImageView iconTitle;
    private TextView titleText;
    // 标题背景图
    private ImageView titleBgImage;
    private View titleLayout;

    /**
     * 显示图片的父布局
     */
    private FrameLayout iconTitleLayout;
    private View iconTitleBg;
    private RelativeLayout contentLayout;
    protected View iconView;
    private LinearLayout msgLayout;
    protected Button submitButton;
    protected Button cancelButton;
    protected View separator;
    /**
     * Read only in onStart; when true, the window width is set to the screen width each time the
     * dialog starts.
     */
    private boolean fullWidth;

    public CommonDialog(Context context) {
        super(context, R.style.Dialog);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (fullWidth) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = ScreenUtil.getScreenWidth();
            getWindow().setAttributes(layoutParams);
        }
    }

    private void initViews() {
        super.setContentView(R.layout.hh_main_driver_sdk_ride_ex_dialog_layout);
        titleLayout = findViewById(R.id.layout_title);
        // Stays hidden until setTitleText makes it visible.
        titleLayout.setVisibility(View.GONE);
        titleText = (TextView) findViewById(R.id.title_tv);
        iconView = findViewById(R.id.ivIcon);
        iconView.setVisibility(View.GONE);
        iconTitle = (ImageView) findViewById(R.id.ivIconTitle);
        iconTitleLayout = (FrameLayout) findViewById(R.id.iconTitleLayout);
        iconTitleLayout.setVisibility(View.GONE);
        iconTitleBg = findViewById(R.id.iconTitlebg);
        msgLayout = (LinearLayout) findViewById(R.id.msg_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.layout_content);
        separator = findViewById(R.id.item_btn_sep);
        titleBgImage = (ImageView) findViewById(R.id.imgTitleBg);

        submitButton = (Button) findViewById(R.id.submit_btn);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
    }

    public void setTitleText(int resId) {
        setTitleText(getContext().getString(resId));
    }

    public void setTitleText(String title) {
        titleLayout.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    /**
     * With a null listener, the button falls back to just dismissing the dialog.
     */
    public void setSubmitButton(String txt, View.OnClickListener clickListener) {
        submitButton.setText(txt);
        submitButton.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            submitButton.setOnClickListener(clickListener);
        } else {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void setSubmitButton(int resId, View.OnClickListener clickListener) {
        setSubmitButton(getContext().getString(resId), clickListener);
    }

    /**
     * Showing a cancel button also shows the separator and switches the submit button's background
     * to the OK selector; a dialog with only a submit button keeps the layout's own background.
     */
    public void setCancelButton(String txt, View.OnClickListener clickListener) {
        cancelButton.setText(txt);
        cancelButton.setVisibility(View.VISIBLE);
        separator.setVisibility(View.VISIBLE);
        submitButton.setBackgroundResource(R.drawable.hh_main_driver_sdk_dialog_button_ok_selector);
        if (clickListener != null) {
            cancelButton.setOnClickListener(clickListener);
        } else {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    public void setCancelButton(int resId, View.OnClickListener clickListener) {
        setCancelButton(getContext().getString(resId), clickListener);
    }

    public void setContent(View contentView) {
        // If the view already has a parent, that parent is cleared of every child, not only this
        // view, so that addView below does not fail on a view that already has a parent.
        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeAllViews();
        }

        // Whatever layout params the view had are replaced: full width, height wrapped to the
        // content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.addView(contentView, layoutParams);
    }

    public void setContent(int layoutId) {
        // Inflating with a null root drops the layout's root params; setContent supplies its own.
        View contentView = getLayoutInflater().inflate(layoutId, null);
        setContent(contentView);
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    /**
     * Any exception from setCancelable or show is printed and swallowed, so the dialog can stay
     * unshown without the caller learning of it.
     */
    public void showDialog(boolean cancelable) {
        try {
            setCancelable(cancelable);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exposed so callers can fill and show the icon-title area, which starts hidden.
     */
    public FrameLayout getIconTitleLayout() {
        return iconTitleLayout;
    }

    public LinearLayout getMsgLayout() {
        return msgLayout;
    }

    public ImageView getTitleBgImage() {
        return titleBgImage;
    }
}
