package com.didi.unifylogin.base.net.pojo.response;

/** The countries the passport serves. */
public class CountryListResponse {
    public static class CountryRule {
        public int countryId;
        public String callingCode;

        public CountryRule(int countryId, String callingCode) {
            this.countryId = countryId;
            this.callingCode = callingCode;
        }
    }
}
