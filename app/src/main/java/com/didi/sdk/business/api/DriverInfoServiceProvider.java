package com.didi.sdk.business.api;

/**
 * The logged-in driver: the login (phone, uid, ticket) and what the driver API said of the driver, and who hears
 * the login come and go.
 */
public interface DriverInfoServiceProvider {
    boolean isLogin();

    String getPhone();

    String getUid();

    String getToken();

    String getDriverId();

    String getCarLevel();

    String getRegisteredCity();

    AccessState getAccessState();

    void addLoginStateChangedListener(LoginStateChangedListener listener);

    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }

    /** Whether the driver passed the admission (accessed) and may take orders (allowed: admitted, not barred). */
    final class AccessState {
        public static final int NONE = 0;
        public static final int ALLOWED = 2;
        public static final int BARRED = 3;

        public final int state;

        public AccessState(int state) {
            this.state = state;
        }

        public boolean isAccessed() {
            return state == ALLOWED || state == BARRED;
        }

        public boolean isAllowed() {
            return state == ALLOWED;
        }
    }
}
