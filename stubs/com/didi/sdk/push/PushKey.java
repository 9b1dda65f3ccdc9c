/*
 * Plain stand-in (com.didi.sdk.push, the DiPush channel): the key of the messages a listener hears.
 */
package com.didi.sdk.push;

public interface PushKey {
    long generateKey();

    final class Creator {
        private Creator() {
        }

        public static PushKey createPushMsgKey(int msgType) {
            return () -> msgType;
        }
    }
}
