/*
 * Plain stand-in for the eidlink eID SDK (NFC reading of ID cards through the eidlink cloud, not had here): a started reader.
 */
package com.eidlink.idocr.sdk;

public class EidLinkSE {
    boolean released;

    public void release() {
        released = true;
    }
}
