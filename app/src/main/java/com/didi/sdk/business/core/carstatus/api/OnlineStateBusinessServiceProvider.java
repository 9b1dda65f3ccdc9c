package com.didi.sdk.business.core.carstatus.api;

/** The driver's listening state (online, offline, end-off) and the changes that move it. */
public interface OnlineStateBusinessServiceProvider {
    int STATE_OFFLINE = 0;
    int STATE_ONLINE = 1;
    /** Offline by the server's end-off (the driver's shift ended). */
    int STATE_END_OFF = 2;

    /** A change of the state and the server's scene that caused it. */
    final class StateChange {
        public final int state;
        public final int scene;

        private StateChange(int state, int scene) {
            this.state = state;
            this.scene = scene;
        }

        public static StateChange online(int scene) {
            return new StateChange(STATE_ONLINE, scene);
        }

        public static StateChange offline(int scene) {
            return new StateChange(STATE_OFFLINE, scene);
        }

        public static StateChange endOff(int scene) {
            return new StateChange(STATE_END_OFF, scene);
        }
    }

    /** A business that works while the driver is online. */
    enum ServiceType {
        DEFAULT;

        public static ServiceType getDefault() {
            return DEFAULT;
        }
    }

    /** Hears the driver start work (go online) and end it. */
    interface OnlineStateListener {
        void onStartOff(boolean triggeredBySetOnline, android.os.Bundle extras);

        void onEndOff(boolean triggeredBySetOnline, android.os.Bundle extras);
    }

    /** The answer to going online: its rights recommendations pop up as banners (HomeRepository.parsePopupData). */
    final class SetOnlineStatusResponse {
        public static final class RightsRecommend {
            public String id;
            public String displayH5Url;
            public String pic_url;
            public String to_page_link;
            public java.util.Map<String, Object> logData;
            public float h5DisplayRatio;
            public String zxActMainPart;
        }
    }
}
