/*
 * Plain stand-in for the alphaface liveness model (not had on the JVM): the detection result of a frame.
 */
package com.didichuxing.sdk.alphaface.core.detect;

public class DetectResult {
}
