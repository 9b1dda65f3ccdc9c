/*
 * View contract that takes a list of AuthListResponse.Auth entries to show; BaseView supplies
 * everything else.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.net.pojo.response.AuthListResponse;
import com.didi.unifylogin.base.view.contract.BaseView;

import java.util.List;

public interface AuthListView extends BaseView {
    void showAuthList(List<AuthListResponse.Auth> authList);
}
