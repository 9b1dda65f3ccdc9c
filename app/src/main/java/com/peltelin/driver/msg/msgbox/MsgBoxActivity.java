package com.peltelin.driver.msg.msgbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.RequestEnvService;

/** The driver's message box: the message centre's page. */
public class MsgBoxActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MsgBoxActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showMessageBox() {
        start(ContextProviderService.getInstance().getAppContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(RequestEnvService.getInstance().getH5Host() + "msgbox/index.html");
    }
}
