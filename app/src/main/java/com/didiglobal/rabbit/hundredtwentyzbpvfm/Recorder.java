package com.didiglobal.rabbit.hundredtwentyzbpvfm;

import java.util.HashMap;

/**
 * Contract that all interested collaborators can use to record some messages.
 */
public abstract class Recorder {

    /**
     * Record a single log under a topic.
     *
     * @param topic
     * @param object
     */
    public void record(String topic, HashMap<String, Object> object) {
    }

    public abstract void record(HashMap<String, Object> hashMap);


    public static Recorder NOOP = new Recorder() {
        @Override
        public void record(HashMap<String, Object> object) {

        }
    };
}
