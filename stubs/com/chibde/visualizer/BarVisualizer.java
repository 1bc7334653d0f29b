/*
 * Stand-in for com.chibde.visualizer.BarVisualizer (library not served): listens to the
 * android.media.audiofx.Visualizer of an audio session and draws its waveform as a row of bars rising from
 * the bottom, each as high as the loudness of its part of the waveform. setAudioSessionId starts
 * listening, release stops it, setColor sets the bar colour. Written for the app's layout v_bar_two, not
 * from the library's code.
 */
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {

    private static final int BARS = 50;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] bytes;
    private Visualizer visualizer;

    public BarVisualizer(Context context) {
        this(context, null);
    }

    public BarVisualizer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarVisualizer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Starts drawing the waveform of this audio session (needs RECORD_AUDIO). */
    public void setAudioSessionId(int audioSessionId) {
        release();
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(false);
        int[] captureSizes = Visualizer.getCaptureSizeRange();
        if (captureSizes != null) {
            visualizer.setCaptureSize(captureSizes[1]);
        }
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                bytes = waveform;
                postInvalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    /** Stops listening and frees the Visualizer. */
    public void release() {
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        byte[] waveform = bytes;
        if (waveform == null || waveform.length == 0) {
            return;
        }
        float slot = getWidth() / (float) BARS;
        float gap = slot * 0.2f;
        int perBar = Math.max(1, waveform.length / BARS);
        for (int bar = 0; bar < BARS; bar++) {
            // the loudest sample of this bar's part of the waveform
            int peak = 0;
            for (int i = bar * perBar; i < Math.min(waveform.length, (bar + 1) * perBar); i++) {
                peak = Math.max(peak, Math.abs((waveform[i] & 0xFF) - 128));
            }
            float height = getHeight() * peak / 128f;
            float left = bar * slot + gap / 2f;
            canvas.drawRect(left, getHeight() - height, left + slot - gap, getHeight(), paint);
        }
    }
}
