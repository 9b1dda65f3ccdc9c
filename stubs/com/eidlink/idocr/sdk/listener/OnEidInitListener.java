/*
 * Plain stand-in for the eidlink eID SDK (NFC reading of ID cards through the eidlink cloud, not had here): hears how its start went.
 */
package com.eidlink.idocr.sdk.listener;

public interface OnEidInitListener {
    void onSuccess();

    void onFailed(int errorCode);
}
