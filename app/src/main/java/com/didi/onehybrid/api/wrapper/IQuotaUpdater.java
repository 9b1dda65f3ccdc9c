package com.didi.onehybrid.api.wrapper;

/** Sets a new storage quota. */
public interface IQuotaUpdater {
    void updateQuota(long newQuota);

    Object getOriginEntity();
}
