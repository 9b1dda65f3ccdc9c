package com.didi.common;

/**
 * @Description com.didi.common.R
 */
public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099705;
        public static final int darker_gray_font = 2131100167;
        public static final int purple_200 = 2131100829;
        public static final int purple_500 = 2131100830;
        public static final int purple_700 = 2131100831;
        public static final int teal_200 = 2131100948;
        public static final int teal_700 = 2131100949;
        public static final int white = 2131101003;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755217;
        public static final int back = 2131755228;
        public static final int offline_name = 2131756931;
        public static final int offline_package = 2131756932;
        public static final int offline_size = 2131756933;
        public static final int one_hybrid_cancel = 2131756950;
        public static final int one_hybrid_continue = 2131756951;
        public static final int one_hybrid_network_risk = 2131756952;

        private string() {
        }
    }
}
