package com.didiglobal.rabbit.hundredtwentyzbpvfm;

import com.didiglobal.rabbit.trans.pb.PushMsg;

public interface PushChannel {

    /**
     * callback interface
     */
    interface PushCallback {

        /**
         * get response
         * @param id
         * @param msgType
         * @param extra
         * @param msg
         */
        void response(int id, int msgType, byte[] extra, PushMsg msg);
    }

    /**
     * A PushChannel implementation that does nothing.
     */
    PushChannel NO_OP = new PushChannel() {

        @Override
        public int getState() {
            return 0;
        }

        @Override
        public boolean isOpen() {
            return false;
        }

        @Override
        public int send(int id, byte[] data, int size, byte[] cookie, boolean rst) {
            return 0;
        }

        @Override
        public void registerCallback(PushCallback callback) {

        }

        @Override
        public boolean isReady() {
            return false;
        }
    };

    /**
     * Returns the channel state.
     * @return
     */
    int getState();

    /**
     * Whether the channel is open.
     * @return
     */
    boolean isOpen();

    /**
     * send data
     * @param id
     * @param data
     * @param size
     * @param cookie
     * @param rst
     * @return
     */
    int send(int id, byte[] data, int size, byte[] cookie, boolean rst);

    /**
     * register the callback for push messages(response)
     * @param callback
     */
    void registerCallback(PushCallback callback);

    boolean isReady();

}
