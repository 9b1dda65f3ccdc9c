package com.peltelin.driver.other.upgrade;

/**
 * Listener with two outcomes, onConfirm and onCancel, for a prompt.
 */
public interface UpdateCallback {

    void onConfirm();

    void onCancel();
}
