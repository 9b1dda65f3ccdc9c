package com.didi.unifylogin.country;

import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;

import java.util.Arrays;
import java.util.List;

/** The countries a driver can sign in from, and the one the last login named. */
public class CountryManager {
    private static final CountryManager INSTANCE = new CountryManager();
    private final List<CountryListResponse.CountryRule> rules =
            Arrays.asList(new CountryListResponse.CountryRule(86, "+86"));
    private CountryListResponse.CountryRule country = rules.get(0);

    public static CountryManager getInstance() {
        return INSTANCE;
    }

    public CountryListResponse.CountryRule getCountryRule(int countryId) {
        for (CountryListResponse.CountryRule rule : rules) {
            if (rule.countryId == countryId) {
                return rule;
            }
        }
        return null;
    }

    public void setCountry(CountryListResponse.CountryRule country) {
        this.country = country;
    }
}
