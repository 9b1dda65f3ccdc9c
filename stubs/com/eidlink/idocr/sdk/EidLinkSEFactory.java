/*
 * Plain stand-in for the eidlink eID SDK (NFC reading of ID cards through the eidlink cloud, not had here): starts a reader. The eidlink cloud is not reachable from here, so a start fails with\n * ERROR_NO_CLOUD.
 */
package com.eidlink.idocr.sdk;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;
import com.eidlink.idocr.sdk.listener.OnEidInitListener;

public final class EidLinkSEFactory {
    public static final int ERROR_NO_CLOUD = -1;

    private EidLinkSEFactory() {
    }

    public static EidLinkSE getEidLinkSE(EidlinkInitParams params, OnEidInitListener listener) {
        listener.onFailed(ERROR_NO_CLOUD);
        return new EidLinkSE();
    }
}
