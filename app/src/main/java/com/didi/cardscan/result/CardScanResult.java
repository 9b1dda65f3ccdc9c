package com.didi.cardscan.result;

import android.graphics.Bitmap;

public class CardScanResult {

    /**
     * Cropped image for recognition
     */
    public Bitmap bitmap;

    /**
     * recognition text
     */
    public String text;
}
