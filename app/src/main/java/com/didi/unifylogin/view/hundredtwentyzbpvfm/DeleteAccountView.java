/*
 * View contract for account deletion; it shows a list of DeleteAccountResponse.DeleteContent
 * items, takes a uid and a remove token, and is told when deletion is confirmed.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.net.pojo.response.DeleteAccountResponse;
import com.didi.unifylogin.base.view.contract.BaseView;

import java.util.List;

public interface DeleteAccountView extends BaseView {
    void showDeleteContents(List<DeleteAccountResponse.DeleteContent> contents);
    void setUid(String uid);
    void setRemoveToken(String removeToken);

    void onDeleteConfirmed();
}
