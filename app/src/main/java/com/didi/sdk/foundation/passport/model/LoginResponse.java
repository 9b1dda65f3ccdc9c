package com.didi.sdk.foundation.passport.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The driver API's answer to a driver login: the driver behind the ticket. */
public class LoginResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        public String driver_id;
        public String phone;
        public String name;
        public String car_type;
        public int driver_role;
        public String city_id;
        public String city_name;
        public int access_state;
    }
}
