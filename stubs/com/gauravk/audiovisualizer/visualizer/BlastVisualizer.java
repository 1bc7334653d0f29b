/*
 * Stand-in for com.gauravk.audiovisualizer.visualizer.BlastVisualizer (library not served): draws the
 * waveform of the audio session as a filled shape round the centre whose edge bursts outwards with the
 * loudness of each sample. API in BaseVisualizer. Written for the app's layout v_blast, not from the
 * library's code.
 */
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.gauravk.audiovisualizer.base.BaseVisualizer;

public class BlastVisualizer extends BaseVisualizer {

    private static final int POINTS = 90;
    private final Path path = new Path();

    public BlastVisualizer(Context context) {
        this(context, null);
    }

    public BlastVisualizer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlastVisualizer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        byte[] waveform = bytes;
        if (waveform == null || waveform.length == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float base = Math.min(cx, cy) / 3f;
        float reach = Math.min(cx, cy) - base;
        path.reset();
        for (int i = 0; i < POINTS; i++) {
            int index = i * waveform.length / POINTS;
            float r = base + Math.abs(sample(waveform, index)) * reach;
            double angle = 2 * Math.PI * i / POINTS;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
