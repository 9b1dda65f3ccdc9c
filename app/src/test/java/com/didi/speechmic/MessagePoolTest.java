package com.didi.speechmic;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MessagePoolTest {

    @Test
    public void deliversEachKindOfMessageOnItsThread() throws Exception {
        LinkedBlockingQueue<String> got = new LinkedBlockingQueue<>();
        MessageTarget target = (method, message, data, offset, len) -> got.add(Thread.currentThread().getName()
                + " " + method + " " + message + " " + (data == null ? "-" : data.length + "/" + offset + "/" + len));
        MessagePool.sendText(target, "asr.partial", "hi");
        MessagePool.sendJson(target, "asr.result", new JSONObject().put("k", 1));
        MessagePool.sendWithData(target, "asr.audio", null, new byte[4], 1, 2);
        MessagePool.sendEvent(target, "asr.end");
        assertEquals("msg-owner asr.partial hi -", got.poll(5, TimeUnit.SECONDS));
        assertEquals("msg-owner asr.result {\"k\":1} -", got.poll(5, TimeUnit.SECONDS));
        assertEquals("msg-owner asr.audio null 4/1/2", got.poll(5, TimeUnit.SECONDS));
        assertEquals("msg-owner asr.end null -", got.poll(5, TimeUnit.SECONDS));
    }
}
