/*
 * Plain stand-in for the Hummer JS engine (com.didi.hummer), which is not had here:  a JS function handed to native code.
 */
package com.didi.hummer.core.engine.base;

public interface ICallback {
    Object call(Object... params);
}
