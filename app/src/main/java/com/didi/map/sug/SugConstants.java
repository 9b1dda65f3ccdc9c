/*
 * Constants shared by the suggestion module: request type codes, a retry limit and a POI parameter
 * key.
 */
package com.didi.map.sug;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SugConstants {
    /**
     * SOURCE retention drops this annotation at compile time, so it never reaches class files or
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetained {

    }

    int REQUEST_TYPE_SEARCH = 0x0102;
    int REQUEST_TYPE_MAP = 0x0002;
    int REQUEST_TYPE_REVERSE_GEO = 0x0104;
    int REQUEST_TYPE_CITY_LIST = 0x0103;
    int REQUEST_TYPE_TEXT_SEARCH = 0x0102;
    int REQUEST_TYPE_OTHER = 0x0101;

    int MAX_RETRY_COUNT = 6;

    public static final String POI_PARAMS_KEY = "params_poi";
}
