/*
 * Toggle contract: set an enabled state, or reset it.
 */
package com.didi.map.sug.business.hundredtwentyzbpvfm;

public interface EnableSwitch {
    void setEnabled(boolean enable);
    void reset();
}
