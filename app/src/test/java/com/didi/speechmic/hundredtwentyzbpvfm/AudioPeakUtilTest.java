package com.didi.speechmic.hundredtwentyzbpvfm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioPeakUtilTest {

    @Test
    public void countsSamplesAboveThePeakValue() {
        byte[] pcm = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder())
                .putShort((short) 9000).putShort((short) 10).putShort((short) 12000).putShort((short) 0).array();
        assertEquals(0, AudioPeakUtil.checkPeaks(pcm, 8, 8000, 2));
        assertEquals(1, AudioPeakUtil.checkPeaks(pcm, 4, 8000, 2));
        // a length beyond the buffer is refused, not read past its end
        assertEquals(-1, AudioPeakUtil.checkPeaks(pcm, 16, 8000, 2));
    }
}
