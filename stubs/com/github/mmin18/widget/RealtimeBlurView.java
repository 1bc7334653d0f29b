/*
 * Stand-in for com.github.mmin18.widget.RealtimeBlurView (library not served): before each frame it draws
 * what lies behind it in the window, scaled down, into a bitmap, blurs that (box blur, radius
 * realtimeBlurRadius) and shows it stretched over its bounds under its overlay colour
 * (realtimeOverlayColor). With a blur radius of 0 it is a plain tint. Attributes: realtimeBlurRadius,
 * realtimeDownsampleFactor, realtimeOverlayColor. Written from its callers, not from the library's code.
 */
package com.github.mmin18.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import siva.app.music7pro.R;

public class RealtimeBlurView extends View {

    private float blurRadius;
    private float downsampleFactor;
    private int overlayColor;

    private Bitmap bitmap;
    private int[] pixels;
    private int[] scratch;
    private int lastHash;
    private boolean capturing;
    private View root;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();

    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        capture();
        return true;
    };

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blurRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        downsampleFactor = 4f;
        overlayColor = 0xAAFFFFFF;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RealtimeBlurView);
            blurRadius = a.getDimension(R.styleable.RealtimeBlurView_realtimeBlurRadius, blurRadius);
            downsampleFactor = Math.max(1f, a.getFloat(R.styleable.RealtimeBlurView_realtimeDownsampleFactor, downsampleFactor));
            overlayColor = a.getColor(R.styleable.RealtimeBlurView_realtimeOverlayColor, overlayColor);
            a.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        root = getRootView();
        root.getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (root != null) {
            root.getViewTreeObserver().removeOnPreDrawListener(preDraw);
            root = null;
        }
        bitmap = null;
        pixels = null;
        scratch = null;
        super.onDetachedFromWindow();
    }

    /** Draws the window behind this view into the small bitmap and blurs it; redraws this view when it changed. */
    private void capture() {
        if (root == null || blurRadius <= 0 || !isShown() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int w = Math.max(1, Math.round(getWidth() / downsampleFactor));
        int h = Math.max(1, Math.round(getHeight() / downsampleFactor));
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            pixels = new int[w * h];
            scratch = new int[w * h];
        }
        int[] here = new int[2];
        int[] rootAt = new int[2];
        getLocationInWindow(here);
        root.getLocationInWindow(rootAt);
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(w / (float) getWidth(), h / (float) getHeight());
        canvas.translate(rootAt[0] - here[0], rootAt[1] - here[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int radius = Math.max(1, Math.round(blurRadius / downsampleFactor));
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, scratch, w, h, radius);
            boxBlur(scratch, pixels, h, w, radius);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        int hash = java.util.Arrays.hashCode(pixels);
        if (hash != lastHash) {
            lastHash = hash;
            invalidate();
        }
    }

    /**
     * One pass of a box blur along the rows of {@code in} ({@code w} wide, {@code h} high), written
     * transposed into {@code out}, so that two calls blur both ways.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int radius) {
        int size = radius * 2 + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + Math.max(0, Math.min(w - 1, i))];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
                int leaving = in[row + Math.max(0, x - radius)];
                int entering = in[row + Math.min(w - 1, x + radius + 1)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return; // not part of what lies behind it
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && blurRadius > 0) {
            src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, src, dst, bitmapPaint);
        }
        canvas.drawColor(overlayColor);
    }
}
