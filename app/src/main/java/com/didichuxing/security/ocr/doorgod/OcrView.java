/*
 * Describes the UI that OCR code drives. It covers visibility, enabled and loading states, text,
 * and error, dialog and toast display. It also wraps a given View and hands Runnables to the UI
 * through runOnUi or postRunnable.
 */
package com.didichuxing.security.ocr.doorgod;

import android.view.View;

public interface OcrView {

    boolean isVisible();

    void setVisible(boolean visible);

    View attachView(View view);

    void setEnabled(boolean enabled);

    void showError(String message);

    void setLoading(boolean loading);

    void setText(CharSequence text);

    void runOnUi(Runnable runnable);

    void postRunnable(Runnable runnable);

    void showDialog(String message);

    void showToast(String message);
}
