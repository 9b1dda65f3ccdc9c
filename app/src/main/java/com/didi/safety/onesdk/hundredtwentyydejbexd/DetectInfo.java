/*
 * Public-field holder with no logic; unset fields keep Java's defaults of zero, null and false.
 */
package com.didi.safety.onesdk.hundredtwentyydejbexd;

/**
 * 检测结果
 */
public class DetectInfo {
    
    public int code;
    public String message;
    

    public int status;
    

    public int frameCount;
    

    public int retryCount;
    

    public boolean isRunning;
    

    public String text;
}
