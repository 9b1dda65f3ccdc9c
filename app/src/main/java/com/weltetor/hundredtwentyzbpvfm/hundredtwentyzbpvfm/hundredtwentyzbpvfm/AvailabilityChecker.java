/*
 * Declares a service interface whose implementations report, for a given Context, whether the
 * module can be used.
 */
package com.weltetor.hundredtwentyzbpvfm.hundredtwentyzbpvfm.hundredtwentyzbpvfm;

import android.content.Context;

import com.didichuxing.foundation.service.annotation.Service;

@Service
public interface AvailabilityChecker {
    /**
     * 判断模块是否可用
     *
     * @param context
     * @return
     */
    boolean isAvailable(Context context);
}
