package com.didi.sdk.business.api;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

/**
 * The scan function: the camera page of zxing-android-embedded reads a QR code; a web address it holds opens in the
 * app's web container, any other text is shown.
 */
public final class QrScanService {
    private static final QrScanService INSTANCE = new QrScanService();
    private static final String KEY = "qr_scan";

    public static QrScanService getInstance() {
        return INSTANCE;
    }

    /** Registering again under the same key replaces the earlier callback. */
    public void startScan(FragmentActivity activity) {
        activity.getActivityResultRegistry().register(KEY, new ScanContract(), result -> {
            String text = result.getContents();
            if (text == null) {
                return;
            }
            String scheme = Uri.parse(text).getScheme();
            if (AppletRouter.getInstance().getHttpScheme().equals(scheme) || AppletRouter.getInstance().getHttpsScheme().equals(scheme)) {
                H5Router.getInstance().open(activity, text);
            } else {
                ToastService.getInstance().showInfoToast(text);
            }
        }).launch(new ScanOptions().setDesiredBarcodeFormats(ScanOptions.QR_CODE).setBeepEnabled(false));
    }
}
