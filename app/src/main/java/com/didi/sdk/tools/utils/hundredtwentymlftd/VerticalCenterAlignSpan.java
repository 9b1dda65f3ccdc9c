/*
 * Draws a text range at its own fixed text size, vertically centered in the line box. getSize and
 * draw both build the paint through createTextPaint, so the measured width matches what is drawn.
 */
package com.didi.sdk.tools.utils.hundredtwentymlftd;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalCenterAlignSpan extends ReplacementSpan {
    private float textSize;

    public VerticalCenterAlignSpan(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        // Only the width is returned; fontMetricsInt is left as passed, so line height still comes
        // from the surrounding text.
        CharSequence substring = charSequence.subSequence(start, end);
        Paint temppaint = createTextPaint(paint);
        return (int) temppaint.measureText(substring.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        CharSequence substring = charSequence.subSequence(start, end);
        Paint temppaint = createTextPaint(paint);
        Paint.FontMetricsInt fi = temppaint.getFontMetricsInt();
        // Shifts the baseline by the gap between the glyph box middle and the line box middle, in
        // integer math. E.g. top 0, bottom 40, y 30, ascent -20, descent 5: (5+60-20)/2=22, line
        // middle 20, so offY=30-2=28.
        float offY = y - ((fi.descent + y + y + fi.ascent) / 2 - (bottom + top) / 2);
        canvas.drawText(substring.toString(), x, offY, temppaint);
    }

    private TextPaint createTextPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        return textPaint;
    }
}
