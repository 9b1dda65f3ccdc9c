/*
 * View contract that starts a countdown, takes updates carrying a count type and time, and is told
 * when it finishes.
 */
package com.didi.unifylogin.view.hundredtwentyzbpvfm;

import com.didi.unifylogin.base.view.contract.BaseView;

public interface CountdownView extends BaseView {
    void updateCountdown(int countType, long secondInUTC);
    void onCountdownFinished();
    void startCountdown();
}
