/*
 * Consent dialog for the driver privacy terms, built on BaseDialog: initViews fills the title and
 * body with the brand and app names and finds two link texts and two buttons, which setListeners
 * then wires. Link taps are tracked and forwarded to linkListener with a label and a URL from
 * ConfigCenter; agree and disagree go to dialogListener's positive and negative callbacks. The
 * dialog never dismisses itself, and since it keeps BaseDialog's non-cancelable default, the
 * caller decides when it closes.
 */
package com.peltelin.driver.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.didi.sdk.business.api.BusinessInfoProvider;
import com.peltelin.driver.R;
import com.peltelin.driver.app.ConfigCenter;
import com.peltelin.driver.util.LinkTracker;

public class PrivacyDialog extends BaseDialog{

    /**
     * Optional; when null, link taps do nothing, not even tracking.
     */
    private LinkClickListener linkListener;

    private TextView titleText;
    private TextView contentText;
    private DidiTextView linkHint;
    private DidiTextView privacyLinkHint;
    private Button agreeButton;
    private Button disagreeButton;

    public PrivacyDialog(Context context) {
        super(context);
    }

    public void setLinkListener(LinkClickListener linkListener) {
        this.linkListener = linkListener;
    }

    @Override
    int getLayoutId() {
        return R.layout.hh_main_driver_sdk_privacy_show;
    }

    @Override
    protected void initViews() {
        // These lookups rely on onCreate having already set the layout from getLayoutId.
        titleText = findViewById(R.id.titleTv);
        titleText.setText(
                getContext().getResources().getString(R.string.hh_main_driver_privacy_agree_title, BusinessInfoProvider.getInstance().getBrandName())
        );
        contentText = findViewById(R.id.contentTv);
        contentText.setText(
                getContext().getResources().getString(R.string.hh_main_driver_privacy, BusinessInfoProvider.getInstance().getBrandName(), ConfigCenter.getAppName())
        );
        linkHint = findViewById(R.id.link_hint);
        privacyLinkHint = findViewById(R.id.privacy_link_hint);
        agreeButton = findViewById(R.id.btn_agree);
        disagreeButton = findViewById(R.id.btn_disagree);
    }

    @Override
    protected void setListeners() {
        linkHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linkListener != null) {
                    // The event records the dialog title and the tapped link's label; that same
                    // label is then passed to the listener as the page title.
                    LinkTracker.trackClick(
                            getContext().getString(R.string.hh_main_driver_privacy_agree_title, BusinessInfoProvider.getInstance().getBrandName()),
                            getContext().getString(R.string.hh_main_driver_link));
                    linkListener.onLinkClick(getContext().getString(R.string.hh_main_driver_link), ConfigCenter.getDriverPrivacyWebUrl());
                }
            }
        });
        privacyLinkHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linkListener != null) {
                    LinkTracker.trackClick(
                            getContext().getString(R.string.hh_main_driver_privacy_agree_title, BusinessInfoProvider.getInstance().getBrandName()),
                            getContext().getString(R.string.hh_main_driver_privacy_link));
                    // Same pattern as the first link, with the privacy policy label and URL
                    // instead.
                    linkListener.onLinkClick(getContext().getString(R.string.hh_main_driver_privacy_link), ConfigCenter.getPrivacyPolicyProtocolUrl());
                }
            }
        });
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismissal happens here, so the dialog stays on screen until the listener
                // closes it, for example through dismissIfShowing.
                if (dialogListener != null) {
                    dialogListener.onPositiveClick();
                }
            }
        });
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.onNegativeClick();
                }
            }
        });
    }

}
