package com.didi.onehybrid.api.wrapper;

/** The answer to a page's geolocation request. */
public interface IGeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);

    Object getOriginEntity();
}
