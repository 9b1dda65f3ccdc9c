package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.business.api.DialogServiceProvider;

/** A button of a broad-order result dialog: a dialog button with its countdown and type. */
public class BroadOrderButtonInfo extends DialogServiceProvider.DialogInfo.DialogButtonInfo {
    public int timeCountInSeconds;
    public int type;
}
