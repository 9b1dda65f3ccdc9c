/*
 * Shows a centered custom toast with an icon and message, reusing one Toast and one inflated view
 * held in static fields. The first showToast builds them from the application context, so the
 * cached views are not tied to the caller's activity. Each call then rewrites the message, hides
 * the sub-content line, sets the complete icon and shows it for a short duration.
 */
package com.sdk.address.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.address.R;

public class ToastUtil {

    public enum IconType {
        INFO, COMPLETE, ERROR;
    }

    /**
     * 单例的toast，防止重复创建
     */
    private static Toast toast;

    private static View toastView;
    private static ImageView iconView;
    private static TextView contentView;

    private static ImageView imgViewContent;

    private static TextView subContentView;
    private static TextView subTitleView;
    private static TextView codeView;

    private static View emptyView;
    private static Toast localToast;

    /**
     * Must run before the static views are used; showToast guards it with the null check on toast.
     */
    private static void initToast(Context appContext) {
        LayoutInflater inflater = LayoutInflater.from(appContext);
        toastView = inflater.inflate(R.layout.poi_one_addrss_report_common_toast, null);
        iconView = (ImageView) toastView.findViewById(R.id.imgViewIcon);
        contentView = (TextView) toastView.findViewById(R.id.txtViewContent);
        subContentView = (TextView) toastView.findViewById(R.id.subContent);
        //初始化toast
        toast = new Toast(appContext);
        toast.setView(toastView);
        // 定位Toast 的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    private static void setIconBackground(Context appContext, IconType type, ImageView iv) {
        // A null type falls back to the info icon.
        if (type == null) {
            iv.setBackgroundDrawable(appContext.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_info));
            return;
        }

        // Compares constant names, so each of the three constants selects its matching drawable.
        if (IconType.INFO.toString().equals(type.name())) {
            iv.setBackgroundDrawable(appContext.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_info));
        } else if (IconType.COMPLETE.toString().equals(type.name())) {
            iv.setBackgroundDrawable(appContext.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_complete));
        } else if (IconType.ERROR.toString().equals(type.name())) {
            iv.setBackgroundDrawable(appContext.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_error));
        }
    }

    public static void showToast(Context context, String content) {
        Context appContext = context.getApplicationContext();
        if (toast == null) {
            initToast(appContext);
        }
        contentView.setText(content);
        // Hidden on every call because the shared view may still hold state from an earlier toast.
        subContentView.setVisibility(View.GONE);
        setIconBackground(appContext, IconType.COMPLETE, iconView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

}
