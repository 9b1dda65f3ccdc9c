package com.weltetor.hundredtwentyzbpvfm.hundredtwentyzbpvfm.hundredtwentyzbpvfm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TransferManagerTest {
    static final List<String> CALLS = new ArrayList<>();

    /** The service the registry of the tests lists. */
    public static class RecordingTransferService implements TransferService {
        public void start() { CALLS.add("start"); }
        public void sendEvent(int event, Map<String, String> attrs) { CALLS.add("event " + event + attrs); }
        public void sendStatus(int status, Map<String, String> attrs) { CALLS.add("status " + status); }
        public void addEventListener(EventListener listener) { }
        public void addStateListener(StateListener listener) { }
        public void removeEventListener(EventListener listener) { }
        public void removeStateListener(StateListener listener) { }
        public void release() { CALLS.add("release"); }
        public void cancel(int filter) { CALLS.add("cancel " + filter); }
        public void setPathCallback(PathCallback callback) { }
    }

    @Test
    public void forwardsToTheServiceTheRegistryLists() {
        TransferManager manager = TransferManager.getInstance();
        manager.start();
        manager.sendEvent(TransferManager.EVENT_PROGRESS, Collections.singletonMap("k", "v"));
        manager.cancel(3);
        manager.release();
        assertEquals("[start, event 4{k=v}, cancel 3, release]", CALLS.toString());
    }
}
