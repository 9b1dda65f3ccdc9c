package com.didi.sdk.business.view;

import androidx.appcompat.app.AppCompatActivity;

import com.didi.sdk.business.view.titlebar.TitleBarStyle;

/** The SDK's base activity; the app sets the title bar style its pages take (TitleBarStyle KF or HH). */
public abstract class BaseRawActivity extends AppCompatActivity {
    private static int mode = TitleBarStyle.KF;
    /** The page's settings; whether it scales its resources and density to the design's. */
    protected Config activityConfig = new Config.Builder().build();
    protected boolean adjustResources = true;
    protected boolean adjustDensity = true;

    /** A serving page: broad orders wait while it is on top. */
    public boolean isServing() {
        return false;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isServing()) {
            com.didi.sdk.business.api.serving.ServingManager.getInstance().addServingPage(getClass());
        }
    }

    public static androidx.fragment.app.FragmentActivity getTopActivity() {
        return com.didi.sdk.business.api.ActivityService.getInstance().getTopActivity();
    }

    public static androidx.fragment.app.FragmentActivity getActivity() {
        return getTopActivity();
    }

    public static void setMode(@TitleBarStyle int mode) {
        BaseRawActivity.mode = mode;
    }

    public static int getMode() {
        return mode;
    }

    /** The page's settings: whether its page features are on. */
    public static final class Config {
        public final boolean enabled;

        private Config(boolean enabled) {
            this.enabled = enabled;
        }

        public static final class Builder {
            private boolean enabled = true;

            public Builder setEnabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public Config build() {
                return new Config(enabled);
            }
        }
    }
}
