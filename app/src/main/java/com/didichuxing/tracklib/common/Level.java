/*
 * Three integer levels numbered 1 to 3, implicitly public static final.
 */
package com.didichuxing.tracklib.common;

public interface Level {

    int levelOne = 1;
    int levelTwo = 2;
    int levelThree = 3;

}
