/*
 * Gives process-wide access to one TransferService implementation, which is looked up once when
 * the single TransferManager is first requested. Each public method forwards its arguments
 * unchanged to that implementation. If the lookup produced null, each method does nothing, so
 * callers get no error when no implementation exists.
 */
package com.weltetor.hundredtwentyzbpvfm.hundredtwentyzbpvfm.hundredtwentyzbpvfm;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.Map;

/**
 * EVENT_START and EVENT_STOP hold the same values as EVENT_PREPARE and EVENT_PAUSE (1 and 2), so a
 * receiver comparing only the int cannot tell each pair apart.
 */
public class TransferManager {
    /**========================eventCode start=============================*/
    /**
     * 空闲状态
     */
    public static final int EVENT_IDLE = 0;
    /**
     * 准备传输
     */
    public static final int EVENT_PREPARE = 1;
    /**
     * 暂停传输
     */
    public static final int EVENT_PAUSE = 2;
    /**
     * 恢复传输
     */
    public static final int EVENT_RESUME = 3;
    /**
     * 传输中
     */
    public static final int EVENT_PROGRESS = 4;
    /**
     * 完成传输
     */
    public static final int EVENT_COMPLETE = 5;
    /**
     * 传输错误
     */
    public static final int EVENT_ERROR = 6;
    /**
     * 开始传输
     */
    public static final int EVENT_START = 1;
    /**
     * 停止传输
     */
    public static final int EVENT_STOP = 2;
    /**========================eventCode end=============================*/


    private TransferService service = null;
    private static volatile TransferManager instance=null;

    /**
     * Resolves the implementation exactly once, and nothing reassigns the field, so a null result
     * makes every forwarding method a no-op for the life of the process.
     */
    private TransferManager() {
        service = ServiceLoader.load(TransferService.class)
                                .get();
    }

    /**
     * The JVM runs the INSTANCE initializer only when getInstance first touches this class, which
     * gives lazy, one-time creation without explicit locking.
     */
    private static class InstanceHolder{
        static final TransferManager INSTANCE = new TransferManager();
    }

    public static TransferManager getInstance(){
        return InstanceHolder.INSTANCE;
    }


    /**
     * Reads the delegate into a local and returns quietly if it is absent; every other public
     * method follows the same pattern.
     */
    public void sendEvent(int event, Map<String, String> attrs) {
        TransferService service = getService();
        if(service == null)
            return;
        service.sendEvent(event, attrs);
    }

    public void sendStatus(int status, Map<String, String> attrs) {
        TransferService service = getService();
        if(service == null)
            return;
        service.sendStatus(status, attrs);
    }

    public void removeEventListener(EventListener listener) {
        TransferService service = getService();
        if(service == null)
            return;
        service.removeEventListener(listener);
    }

    public void addEventListener(EventListener listener) {
        TransferService service = getService();
        if(service == null)
            return;
        service.addEventListener(listener);
    }

    public void removeStateListener(StateListener stateListener) {
        TransferService service = getService();
        if(service == null)
            return;
        service.removeStateListener(stateListener);
    }

    public void addStateListener(StateListener stateListener) {
        TransferService service = getService();
        if(service == null)
            return;
        service.addStateListener(stateListener);
    }

    public void release() {
        TransferService service = getService();
        if(service == null)
            return;
        service.release();
    }


    public void start() {
        TransferService service = getService();
        if(service == null)
            return;
        service.start();
    }

    /**
     * The filter value is passed through without interpretation, so its meaning is left to the
     * implementation.
     */
    public void cancel(int filter) {
        TransferService service = getService();
        if(service == null)
            return;
        service.cancel(filter);
    }

    public void setPathCallback(PathCallback callback) {
        TransferService service = getService();
        if(service == null)
            return;
        service.setPathCallback(callback);
    }

    private TransferService getService() {
        return service;
    }

}
