package com.didi.onehybrid.api.wrapper;

/** The answer to a safe browsing hit. */
public interface ISafeBrowsingResponse {
    void showInterstitial(boolean allowReporting);

    void proceed(boolean report);

    void backToSafety(boolean report);

    Object getOriginEntity();
}
