/*
 * Allocates byte arrays and returns null instead of throwing OutOfMemoryError, retrying once after
 * requesting a GC. It counts consecutive failures; past the limit it refuses requests until the
 * cooldown after the last failure has passed, and any success resets the count.
 */
package com.didi.sdk.audiorecorder.hundredtwentyydejbexd;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 安全字节数组分配器，捕获 OOM 并在连续失败后进入冷却期
 */
public final class SafeAllocator {

    private static final int MAX_FAILURES = 10;

    // 3 seconds
    private static final int COOLDOWN_MS = 3000;

    private static AtomicInteger failureCount = new AtomicInteger(0);


    /**
     * 上次 OOM 的时间戳，主要用于冷却期判断
     */
    private static AtomicLong lastFailureTime = new AtomicLong(0);


    private SafeAllocator() {
    }

    /**
     * 安全分配字节数组
     *
     * @param size 数组大小
     * @return 字节数组，若分配失败返回 null
     */
    public static byte[] allocate(int size) {
        // The count starts at zero, so the first ten failures still allow attempts; the eleventh
        // pushes the count past MAX_FAILURES and refusals begin.
        if (!canAllocate()) {
            return null;
        }
        try {
            // A negative size throws NegativeArraySizeException, which neither catch block
            // handles.
            byte[] data = new byte[size];
            resetFailures();
            return data;
        } catch (OutOfMemoryError e) {
            System.gc();
            try {
                byte[] data = new byte[size];
                resetFailures();
                return data;
            } catch (OutOfMemoryError e2) {
                failureCount.incrementAndGet();
                lastFailureTime.set(SystemClock.elapsedRealtime());
                return null;
            }
        }
    }

    /**
     * 重置失败计数
     */
    private static void resetFailures() {
        if (failureCount.get() != 0) {
            failureCount.set(0);
        }
    }

    /**
     * 检查是否允许分配
     */
    private static boolean canAllocate() {
        if (failureCount.get() <= MAX_FAILURES) {
            return true;
        }
        long lastFailure = lastFailureTime.get();
        if (lastFailure == 0) {
            return true;
        }
        long now = SystemClock.elapsedRealtime();
        // Example: at count 11 with the last failure at 5000 ms, a request at 8000 ms returns
        // null, while one at 8001 ms is attempted again.
        return now - lastFailure > COOLDOWN_MS;
    }
}
