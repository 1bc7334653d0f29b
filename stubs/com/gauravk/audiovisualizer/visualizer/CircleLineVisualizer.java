/*
 * Stand-in for com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer (library not served): draws the
 * waveform of the audio session as a circle with lines standing out from it, each as long as the loudness
 * of its sample. API in BaseVisualizer. Written for the app's layout v_circle_line, not from the
 * library's code.
 */
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

public class CircleLineVisualizer extends BaseVisualizer {

    private static final int LINES = 120;

    public CircleLineVisualizer(Context context) {
        this(context, null);
    }

    public CircleLineVisualizer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLineVisualizer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) / 2f;
        float reach = Math.min(cx, cy) - radius;
        canvas.drawCircle(cx, cy, radius, paint);
        byte[] waveform = bytes;
        if (waveform == null || waveform.length == 0) {
            return;
        }
        for (int i = 0; i < LINES; i++) {
            int index = i * waveform.length / LINES;
            float length = Math.abs(sample(waveform, index)) * reach;
            double angle = 2 * Math.PI * i / LINES;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + radius * cos, cy + radius * sin, cx + (radius + length) * cos, cy + (radius + length) * sin, paint);
        }
    }
}
