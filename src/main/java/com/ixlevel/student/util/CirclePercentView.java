/*
 * Draws a percentage as a grey full ring with a blue arc over it and the number with a percent
 * sign in the middle; setPercent stores the value and invalidate schedules onDraw.
 */
package com.ixlevel.student.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a percentage as a ring and "NN%".
 */
public class CirclePercentView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int percent;

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Every measure scales from the shorter side: for a 200 by 300 view, size is 200, the
        // stroke 20, the oval runs from 20 to 180, and the text is 40 high.
        float stroke = size / 10;
        oval.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#0A6CFF"));
        // The arc starts at the top, -90 degrees, and sweeps clockwise; a percent of 25 gives 90
        // degrees.
        canvas.drawArc(oval, -90, 360 * percent / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is centred horizontally, and the extra size / 15 moves its baseline below the
        // middle so the digits sit about centred.
        canvas.drawText(percent + "%", size / 2, size / 2 + size / 15, paint);
    }
}
