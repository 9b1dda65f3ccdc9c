/*
 * Holds app identity strings and a set of callbacks that supply values such as token, user id,
 * city, language and location. Callers gather values through the nested Builder, and the private
 * constructor copies them once. For each provider left null, the constructor substitutes a
 * fallback lambda, so every provider getter returns a non-null object. The fallbacks yield null
 * for strings and the map, and zero for ids and coordinates. Each provider is a one-method
 * interface, so callers can pass lambdas that run each time the value is read rather than once at
 * build time.
 */
package com.didi.ph.foundation.sdk;

import java.util.Map;

public class FoundationConfig {

    public interface UserIdProvider {
        String getUserId();
    }

    public interface PhoneProvider {
        String getPhone();
    }

    /**
     * Returns a primitive int, so the fallback is 0, and a result of 0 may come from either a
     * caller's provider or the fallback.
     */
    public interface CityIdProvider {
        int getCityId();
    }

    public interface OrderCityIdProvider {
        int getOrderCityId();
    }

    public interface LanguageProvider {
        String getLanguage();
    }

    public interface CountryCodeProvider {
        String getCountryCode();
    }

    public interface TokenProvider {
        String getToken();
    }

    /**
     * Latitude and longitude have separate providers, so a caller may supply one and leave the
     * other on the 0.0 fallback.
     */
    public interface LatitudeProvider {
        double getLatitude();
    }

    public interface LongitudeProvider {
        double getLongitude();
    }

    /**
     * The fallback for this provider returns null rather than an empty map, so a result must be
     * checked before iterating.
     */
    public interface ExtraParamsProvider {
        Map<String, String> getExtraParams();
    }

    /**
     * Unlike the providers, these three strings get no fallback and stay null when their builder
     * setters were not called.
     */
    private String versionName;
    private String packageName;
    private String channel;
    private TokenProvider tokenProvider;
    private UserIdProvider userIdProvider;
    private PhoneProvider phoneProvider;
    private CityIdProvider cityIdProvider;
    private OrderCityIdProvider orderCityIdProvider;
    private LanguageProvider languageProvider;
    private CountryCodeProvider countryCodeProvider;
    private LatitudeProvider latitudeProvider;
    private LongitudeProvider longitudeProvider;
    private ExtraParamsProvider extraParamsProvider;

    public String getVersionName() { return versionName; }
    public String getPackageName() { return packageName; }
    public String getChannel() { return channel; }
    public TokenProvider getTokenProvider() { return tokenProvider; }
    public UserIdProvider getUserIdProvider() { return userIdProvider; }
    public PhoneProvider getPhoneProvider() { return phoneProvider; }
    public CityIdProvider getCityIdProvider() { return cityIdProvider; }
    public OrderCityIdProvider getOrderCityIdProvider() { return orderCityIdProvider; }
    public LanguageProvider getLanguageProvider() { return languageProvider; }
    public CountryCodeProvider getCountryCodeProvider() { return countryCodeProvider; }
    public LatitudeProvider getLatitudeProvider() { return latitudeProvider; }
    public LongitudeProvider getLongitudeProvider() { return longitudeProvider; }
    public ExtraParamsProvider getExtraParamsProvider() { return extraParamsProvider; }

    /**
     * Copies the builder's state once, so changing the builder afterwards does not affect this
     * instance.
     */
    private FoundationConfig(Builder builder) {
        this.versionName = builder.versionName;
        this.packageName = builder.packageName;
        this.channel = builder.channel;
        // The fallback is chosen for each provider on its own. For example, a builder given only
        // setTokenProvider(() -> "t") keeps that lambda for the token, while userIdProvider
        // becomes a lambda that returns null.
        this.tokenProvider = builder.tokenProvider != null ? builder.tokenProvider
                : () -> defaultToken();
        this.userIdProvider = builder.userIdProvider != null
                ? builder.userIdProvider : () -> defaultUserId();
        this.phoneProvider = builder.phoneProvider != null
                ? builder.phoneProvider : () -> defaultPhone();
        this.cityIdProvider = builder.cityIdProvider != null
                ? builder.cityIdProvider : () -> defaultCityId();
        this.orderCityIdProvider = builder.orderCityIdProvider != null
                ? builder.orderCityIdProvider : () -> defaultOrderCityId();
        this.languageProvider = builder.languageProvider != null
                ? builder.languageProvider : () -> defaultLanguage();
        this.countryCodeProvider = builder.countryCodeProvider != null
                ? builder.countryCodeProvider : () -> defaultCountryCode();
        this.latitudeProvider = builder.latitudeProvider != null
                ? builder.latitudeProvider : () -> defaultLatitude();
        this.longitudeProvider = builder.longitudeProvider != null
                ? builder.longitudeProvider : () -> defaultLongitude();
        this.extraParamsProvider = builder.extraParamsProvider != null
                ? builder.extraParamsProvider : () -> defaultExtraParams();
    }

    /**
     * The fallbacks are static and stateless, so every instance built without a given provider
     * returns the same constant for it.
     */
    private static String defaultToken() {
        return null;
    }

    private static String defaultUserId() {
        return null;
    }

    private static String defaultPhone() {
        return null;
    }

    /**
     * Zero is returned because an int cannot be null.
     */
    private static int defaultCityId() {
        return 0;
    }

    private static int defaultOrderCityId() {
        return 0;
    }

    private static String defaultLanguage() {
        return null;
    }

    private static String defaultCountryCode() {
        return null;
    }

    /**
     * Gives the point 0.0, 0.0 when neither coordinate provider was set.
     */
    private static double defaultLatitude() {
        return 0;
    }

    private static double defaultLongitude() {
        return 0;
    }

    private static Map defaultExtraParams() {
        return null;
    }

    /**
     * Mutable collector for the config. Each setter stores its argument, null included, and
     * returns the same builder for chaining. Setters may be called in any order, and a later call
     * for the same field overwrites the earlier one. Passing null to a provider setter brings back
     * the fallback at build time.
     */
    public static class Builder {
        private String channel;
        private String versionName;
        private String packageName;
        private TokenProvider tokenProvider;
        private UserIdProvider userIdProvider;
        private PhoneProvider phoneProvider;
        private CityIdProvider cityIdProvider;
        private OrderCityIdProvider orderCityIdProvider;
        private LanguageProvider languageProvider;
        private CountryCodeProvider countryCodeProvider;
        private LatitudeProvider latitudeProvider;
        private LongitudeProvider longitudeProvider;
        private ExtraParamsProvider extraParamsProvider;

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setTokenProvider(TokenProvider tokenProvider) {
            this.tokenProvider = tokenProvider;
            return this;
        }

        public Builder setUserIdProvider(UserIdProvider userIdProvider) {
            this.userIdProvider = userIdProvider;
            return this;
        }

        public Builder setPhoneProvider(PhoneProvider phoneProvider) {
            this.phoneProvider = phoneProvider;
            return this;
        }

        public Builder setCityIdProvider(CityIdProvider cityIdProvider) {
            this.cityIdProvider = cityIdProvider;
            return this;
        }

        public Builder setOrderCityIdProvider(OrderCityIdProvider orderCityIdProvider) {
            this.orderCityIdProvider = orderCityIdProvider;
            return this;
        }

        public Builder setLanguageProvider(LanguageProvider languageProvider) {
            this.languageProvider = languageProvider;
            return this;
        }

        public Builder setCountryCodeProvider(CountryCodeProvider countryCodeProvider) {
            this.countryCodeProvider = countryCodeProvider;
            return this;
        }

        public Builder setLatitudeProvider(LatitudeProvider latitudeProvider) {
            this.latitudeProvider = latitudeProvider;
            return this;
        }

        public Builder setLongitudeProvider(LongitudeProvider longitudeProvider) {
            this.longitudeProvider = longitudeProvider;
            return this;
        }

        public Builder setExtraParamsProvider(ExtraParamsProvider extraParamsProvider) {
            this.extraParamsProvider = extraParamsProvider;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current state, so one builder can
         * produce several configs.
         */
        public FoundationConfig build() {
            return new FoundationConfig(this);
        }

    }

}
