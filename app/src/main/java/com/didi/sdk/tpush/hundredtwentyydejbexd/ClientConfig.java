/*
 * Mutable holder of client tuning values, with each public field starting from a private constant
 * default. Factory2.create returns a fresh instance with those defaults, so a caller can change
 * fields without affecting other instances.
 */
package com.didi.sdk.tpush.hundredtwentyydejbexd;

public class ClientConfig {

    private static final int readChunkSize = 1024;
    private static final int defaultMaxAttempts = 5;
    private static final int defaultSendBufferSize = 1024;
    private static final int defaultTimeoutSeconds = 30;
    private static final int defaultReadBufferSize = 1024;
    private static final int defaultFlag = 1;
    private static final int maxSendRetries = 3;
    private static final int fixedPacketSize = 128;
    private static final int fixedRetryIntervalSeconds = 5;
    private static final int defaultRetryCount = 5;
    private static final int keyLength = 16;
    private static final int defaultMaxBufferSize = 102400;
    private static final int defaultDelaySeconds = 5;
    private static final int idleTimeoutSeconds = 120;
    private static final int connectTimeoutSeconds = 15;
    private static final int defaultHeartbeatInterval = 30;
    private static final int ivLength = 16;
    private static final int retryDelaySeconds = 5;

    /**
     * Several fields share one constant. backoffSeconds and retryInterval both start at 5 from
     * defaultDelaySeconds, and heartbeatInterval and pingInterval both start at 30.
     * maxHandshakeAttempts takes maxSendRetries (3), not the constant named for attempts.
     */
    public int readBufferSize = defaultReadBufferSize;
    public int writeBufferSize = defaultSendBufferSize;
    public int backoffSeconds = defaultDelaySeconds;
    public int heartbeatRetries = defaultRetryCount;
    public int heartbeatInterval = defaultHeartbeatInterval;
    public int maxHandshakeAttempts = maxSendRetries;
    /**
     * A literal rather than a constant, so it matches the 5-second defaults above only by value.
     */
    public int closeTimeoutSeconds = 5;
    public int maxMessageSize = defaultMaxBufferSize;
    public int sessionReadChunkSize = readChunkSize;
    public int protocolVersion = defaultFlag;
    public int maxPendingMessages = defaultMaxAttempts;
    public int retryInterval = defaultDelaySeconds;
    public int connectTimeout = connectTimeoutSeconds;
    public int saltLength = keyLength;
    public int sessionTimeoutSeconds = idleTimeoutSeconds;
    public int pingInterval = defaultHeartbeatInterval;
    public int ivSize = ivLength;
    public int packetSize = fixedPacketSize;

    public static class Factory2 {

        /**
         * Each call allocates a new config; no instance is cached or shared.
         */
        public static ClientConfig create() {
            return new ClientConfig();
        }
    }
}
