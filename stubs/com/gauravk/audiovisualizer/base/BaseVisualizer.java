/*
 * Stand-in for the common base of the com.gauravk.audiovisualizer views (library not served): a view that
 * listens to the android.media.audiofx.Visualizer of an audio session and redraws with each waveform it
 * captures. setAudioSessionId starts listening, release stops it, setColor sets the drawing colour.
 * Written for the app's visualizer layouts, not from the library's code.
 */
package com.gauravk.audiovisualizer.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseVisualizer extends View {

    /** The last captured waveform: unsigned 8-bit samples, 128 = silence; null before the first capture. */
    protected byte[] bytes;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Visualizer visualizer;

    protected BaseVisualizer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(Color.WHITE);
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

    /** Sample i of the waveform as -1 … 1. */
    protected static float sample(byte[] waveform, int i) {
        return ((waveform[i] & 0xFF) - 128) / 128f;
    }
}
