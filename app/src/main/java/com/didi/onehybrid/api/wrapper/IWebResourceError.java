package com.didi.onehybrid.api.wrapper;

/** A resource load error. */
public interface IWebResourceError {
    int getErrorCode();

    CharSequence getDescription();

    Object getOriginEntity();
}
