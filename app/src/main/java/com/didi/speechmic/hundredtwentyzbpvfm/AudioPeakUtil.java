/*
 * Counts 16-bit PCM samples above a threshold: checkPeaks decodes the buffer through toShortArray
 * in native byte order, then scans dataLen bytes.
 */
package com.didi.speechmic.hundredtwentyzbpvfm;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioPeakUtil {
    public static final String peakShareToggleKey = "Android_audio_peak_param_share_toggle";
    public static final String maxPeakValueKey = "maxPeakValue";
    public static final String maxPeakNumKey = "maxPeakNum";


    public static int checkPeaks(byte[] buffer, int dataLen, int peakValue, int peakNum) {
        short[] shorts = buffer == null ? null : toShortArray(buffer);
        // Returns -1 for null, negative, odd or oversized lengths, because each sample takes two
        // bytes.
        if (buffer == null || dataLen < 0 || dataLen%2 != 0 || dataLen > buffer.length) {
            return -1;
        }
        if (dataLen == 0) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < dataLen/2; i++) {
            // Uses a signed, strict comparison, so negative samples never count; with peakNum 3,
            // two hits returns 1.
            if (shorts[i] > peakValue) {
                count++;
            }
        }
        if (count < peakNum) {
            return 1;
        }
        return 0;
    }

    public static short[] toShortArray(byte[] data) {
        ByteBuffer byteBuf = ByteBuffer.allocate(data.length);
        byteBuf.order(ByteOrder.nativeOrder());
        byteBuf.put(data);
        // Rewinds position to zero so asShortBuffer reads from the start; an odd trailing byte is
        // dropped.
        byteBuf.clear();
        short[] samples = new short[data.length/2];
        byteBuf.asShortBuffer().get(samples);
        return samples;
    }
}
