/*
 * Checks NFC through the platform's default adapter. A null adapter means unsupported. Enabled
 * also needs the adapter to report its on state.
 */
package com.didichuxing.security.eid.util;

import android.content.Context;
import android.nfc.NfcAdapter;

public class NfcUtils {
    /**
     * 判定是否支持nfc
     */
    public static boolean isNfcSupported(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;

    }

    /**
     * 判断nfc是否开启
     */
    public static boolean isNfcEnabled(Context context) {
        //判断是否支持NFC功能
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return (nfcAdapter != null) && nfcAdapter.isEnabled();
    }
}
