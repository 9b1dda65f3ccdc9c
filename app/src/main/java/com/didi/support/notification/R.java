package com.didi.support.notification;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static final int support_notification_business;
        public static final int support_notification_foreground_service;
        public static final int support_notification_new_message;
        public static final int support_notification_other;
        public static final int support_notification_upgrade_download;

        static {
            support_notification_business = 2131757420;
            support_notification_foreground_service = 2131757421;
            support_notification_new_message = 2131757422;
            support_notification_other = 2131757423;
            support_notification_upgrade_download = 2131757424;
        }
    }
}
