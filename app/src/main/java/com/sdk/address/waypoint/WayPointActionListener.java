/*
 * Callbacks that a waypoint address input box sends to its host. They cover leaving the page,
 * searching, input changes, confirmed addresses and errors, plus a request to enable or disable
 * one EditText.
 */
package com.sdk.address.waypoint;

import android.widget.EditText;

import com.sdk.poibase.AddressParam;

/**
 * 多点搜索地址输入框中，手动输入框的交互接口
 */
public interface WayPointActionListener {
    /**
     * 点击了返回键
     */
    void onBack();

    /**
     * 点击搜索
     */
    void onSearchStart();

    /**
     * 地址输入框的内容有变化
     */
    void onInputChanged();

    void onRefresh();

    void onAddressConfirmed(int type,AddressParam param,String text);

    void onPageError(int errno,String errmsg);

    void setInputEnabled(boolean enable, EditText enableView);
}
