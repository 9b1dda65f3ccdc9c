/*
 * Plain stand-in for the Face++ liveness detector (a native engine, not had on the JVM).
 */
package com.didichuxing.diface.biz.bioassay.fpp.detect;

public class LivenessDetector {
}
