package com.weltetor.hundredtwentyzbpvfm.hundredtwentyzbpvfm.hundredtwentyzbpvfm;

import android.content.Context;

import com.didichuxing.foundation.hundredtwentyydejbexd.hundredtwentyzbpvfm.hundredtwentyydejbexd_2;

@hundredtwentyydejbexd_2
public interface AvailabilityChecker {
    /**
     * 判断模块是否可用
     *
     * @param context
     * @return
     */
    boolean isAvailable(Context context);
}
