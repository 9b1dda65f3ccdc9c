/*
 * Carries one compression option, a maximum size that is 1024 unless the constructor sets another
 * value.
 */
package com.miguelbcr.ui.rx_paparazzo2.entities.options;

public class CompressOptions implements Options {

    private int maxSize = 1024;

    public CompressOptions() {
    }

    public CompressOptions(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
