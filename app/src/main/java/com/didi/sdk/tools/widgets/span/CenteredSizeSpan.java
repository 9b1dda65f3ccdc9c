/*
 * Redraws the covered text at a fixed size, shifted so it sits vertically centered in its line.
 * getSize and draw use the same resized copy of the line's paint, so the measured width and the
 * drawn width match.
 */
package com.didi.sdk.tools.widgets.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class CenteredSizeSpan extends ReplacementSpan {

    private float textSize;

    public CenteredSizeSpan(float fontSize) {
        this.textSize = fontSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
            int start, int end, Paint.FontMetricsInt fm) {
        CharSequence str = text.subSequence(start, end);
        Paint p = createTextPaint(paint);
        // The width is truncated to int, and fm is not written.
        return (int)p.measureText(str.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence str = text.subSequence(start, end);
        Paint p = createTextPaint(paint);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // offset that centers the resized text vertically within the line
        float newY = (fm.descent + y + y + fm.ascent) / 2 - (bottom + top) / 2;
        canvas.drawText(str.toString(), x, y - newY, p);
    }

    private TextPaint createTextPaint(Paint paint) {
        TextPaint p = new TextPaint(paint);
        p.setTextSize(textSize);
        return p;
    }
}
