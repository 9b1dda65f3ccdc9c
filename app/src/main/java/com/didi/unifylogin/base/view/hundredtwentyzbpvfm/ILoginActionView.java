/*
 * Login page contract that also exposes the server-returned action it handles.
 */
package com.didi.unifylogin.base.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.net.pojo.response.ActionResponse;

public interface ILoginActionView extends ILoginBaseView {

    ActionResponse.Action getAction();
}
