/*
 * Declares what a login page must offer its callers: info and error messages, title, hint, link
 * and main-button setup, loading state, keyboard and input control, agreement checkbox state, and
 * dialogs. It extends IValidatable, so any page can also be asked whether its current content
 * passes validation. Several text setters come in resource-id, CharSequence and String forms.
 */
package com.didi.unifylogin.base.view.hundredtwentyzbpvfm;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.view.AbsLoginBaseActivity;
import com.didi.unifylogin.base.view.FragmentBgStyle;
import com.didi.unifylogin.utils.LoginState;

public interface ILoginBaseView extends IValidatable {

    void showInfo(String msg);

    /**
     * Resource-id form; the String overload below takes literal text.
     */
    void showError(int resId);

    void showError(String msg);

    boolean isLoading();

    boolean isEnabled();

    /**
     * Resource-id form of the setTitle overloads below.
     */
    void setTitleResId(int resId);

    /**
     * 设置标题
     *
     * @param text
     */
    void setTitle(CharSequence text);

    /**
     * 设置标题
     */
    void setTitle(String title);

    /**
     * <p>设置标题显示与隐藏状态</p>
     */
    void setTitleVisible(boolean titleVisible);

    /**
     * Returns the host typed as AbsLoginBaseActivity rather than a generic Activity.
     */
    AbsLoginBaseActivity getActivity();

    LoginState getLoginState();

    boolean isBackVisible();


    /**
     * Resource-id form of the setHint overloads below.
     */
    void setHintResId(int resId);

    /**
     * 设置Hint提示文字
     */
    void setHint(CharSequence hint);

    /**
     * 设置Hint提示文字
     */
    void setHint(String s);

    /**
     * <p>设置Hint显示与隐藏状态</p>
     */
    void setHintVisible(boolean hintVisible);

    /**
     * <p>清空输入内容</p>
     */
    void clearInputs();

    /**
     * 隐藏键盘
     */
    void hideKeyboard();

    /**
     * 显示加载中状态
     */
    void showLoading();

    /**
     * 隐藏加载中状态
     */
    void hideLoading();

    /**
     * <p>获取到当前页面用户选择的服务协议选择框是否按下，表示是否同意服务协议。</p>
     *
     * @return 同意时为true，不同意时为false
     */
    boolean isPolicyChecked();

    /**
     * <p>获取到当前页面展示的协议是否在展示状态</p>
     *
     * @return 当前页面展示了服务协议时为true，不展示服务协议时为false
     */
    boolean isAgreementVisible();

    /**
     * Same FragmentMessenger type that LoginSceneView receives with state changes and results.
     */
    FragmentMessenger getMessenger();


    /**
     * Resource-id form of setLoadingMessage.
     */
    void setLoadingMessageResId(int resId);

    void setLoadingMessage(String msg);

    /**
     * <p>获取当前页面的背景样式</p>
     */
    FragmentBgStyle getBgStyle();


    /**
     * Resource-id form of setLinkText.
     */
    void setLinkResId(int resId);

    void setLinkListener(View.OnClickListener linkListener);

    /**
     * 设置链接文本
     *
     * @param text
     */
    void setLinkText(CharSequence text);

    /**
     * 设置链接文本
     */
    void setLinkText(String s);

    void setLinkVisible(boolean linkVisible);


    /**
     * <p>创建页面的根布局</p>
     *
     * @param mInflater  创建该页面的Inflater
     * @param mContainer 该页面的ROOT容器
     * @return 根布局的实例
     */
    View createView(LayoutInflater mInflater, ViewGroup mContainer);

    /**
     * Takes a layout resource id, whereas createView above returns a built root View.
     */
    void setContentLayout(int layoutId);

    void setButtonListener(View.OnClickListener listener);

    /**
     * Accepts any View and a boolean flag instead of an Android visibility constant.
     */
    void setViewVisible(View view, boolean visibility);

    void setButtonText(CharSequence text);

    /**
     * 设置按钮的Text
     *
     * @param buttonText
     */
    void setButtonText(String buttonText);

    /**
     * <p>显示提示框</p>
     *
     * @param text
     * @param okText
     * @param neText
     * @param okClick
     */
    void showConfirmDialog(String text, String okText, String neText, View.OnClickListener okClick);

    /**
     * Extends showConfirmDialog with a cancel label and a listener for the negative button; the
     * cancel button itself gets no listener here.
     */
    void showDialogWithCancel(String text, String okText, String neText, String cancelText,
                              View.OnClickListener okClick, View.OnClickListener neClick);

    /**
     * <p>设置按钮是否可用</p>
     *
     * @param buttonEnabled
     */
    void setButtonEnabled(boolean buttonEnabled);

}
