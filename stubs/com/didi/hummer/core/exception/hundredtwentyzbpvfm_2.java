/*
 * Plain stand-in for the Hummer JS engine (com.didi.hummer), which is not had here:  the JS exception callback (ExceptionCallback).
 */
package com.didi.hummer.core.exception;

public interface hundredtwentyzbpvfm_2 {
    void onException(Exception e);
}
