package com.didichuxing.diface.biz.bioassay.self.M.compare;

/** Whether a check compares the face with the one on file (the guide decides). */
public final class CompareHelper {
    private static volatile boolean compareEnabled;

    private CompareHelper() {
    }

    public static void setCompareEnabled(boolean enabled) {
        compareEnabled = enabled;
    }
}
