/*
 * Plain stand-in for the Hummer JS engine (com.didi.hummer), which is not had here:  the JS console logger (JSLogger).
 */
package com.didi.hummer.hundredtwentywcaacsk;

public class hundredtwentyydejbexd_2 {
    public interface hundredtwentyzbpvfm_2 {
        void log(int level, String msg);
    }
}
