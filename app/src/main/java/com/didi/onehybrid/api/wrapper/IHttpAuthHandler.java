package com.didi.onehybrid.api.wrapper;

/** The answer to an HTTP authentication request. */
public interface IHttpAuthHandler {
    boolean useHttpAuthUsernamePassword();

    void cancel();

    void proceed(String username, String password);

    Object getOriginEntity();
}
