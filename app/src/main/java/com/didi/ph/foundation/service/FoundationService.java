package com.didi.ph.foundation.service;

import android.app.Application;

/** The foundation library's set-up, found through the service loader. */
public interface FoundationService {
    void init(Application application);
}
