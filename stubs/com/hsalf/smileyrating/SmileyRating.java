/*
 * Stand-in for com.hsalf.smileyrating.SmileyRating (library not served): a row of five faces, from
 * terrible to great; tapping one selects it, shows its title and reports it to the listener.
 * Written from its callers (siva.app.music7pro.app.activities.Rate), not from the library's code.
 */
package com.hsalf.smileyrating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws five still faces, each with a fixed mouth curve, that change only in colour when one is
 * chosen by a tap; this differs from the library, which animates its smileys.
 */
public class SmileyRating extends View {

    /** The five steps; {@link #getRating()} is 1 (terrible) to 5 (great). */
    public enum Type {
        TERRIBLE(1), BAD(2), OKAY(3), GOOD(4), GREAT(5);

        private final int rating;

        Type(int rating) {
            this.rating = rating;
        }

        public int getRating() {
            return rating;
        }
    }

    public interface OnSmileySelectedListener {
        void onSmileySelected(Type type);
    }

    private final Map<Type, String> titles = new EnumMap<>(Type.class);
    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mouth = new RectF();
    private final float dp;
    private Type selected;
    private OnSmileySelectedListener listener;

    public SmileyRating(Context context) {
        this(context, null);
    }

    public SmileyRating(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmileyRating(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
        for (Type type : Type.values()) {
            titles.put(type, type.name().charAt(0) + type.name().substring(1).toLowerCase());
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(2 * dp);
        linePaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.WHITE);
    }

    public void setTitle(Type type, String title) {
        titles.put(type, title);
        invalidate();
    }

    public void setSmileySelectedListener(OnSmileySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(Math.round(5 * 56 * dp), widthMeasureSpec);
        int faceSize = width / 5;
        int height = resolveSize(faceSize + Math.round(textPaint.getTextSize() * 2), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellWidth();
        float textSpace = textPaint.getTextSize() * 2;
        float radius = Math.max(0f, Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom() - textSpace) / 2f - 4 * dp);
        float cy = getPaddingTop() + radius + 4 * dp;
        Type[] types = Type.values();
        for (int i = 0; i < types.length; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            boolean isSelected = types[i] == selected;
            facePaint.setColor(isSelected ? 0xFFFFC107 : 0xFFBDBDBD);
            canvas.drawCircle(cx, cy, radius, facePaint);
            // eyes
            float eyeY = cy - radius * 0.25f;
            canvas.drawCircle(cx - radius * 0.35f, eyeY, radius * 0.08f + dp, linePaint);
            canvas.drawCircle(cx + radius * 0.35f, eyeY, radius * 0.08f + dp, linePaint);
            // mouth: a frown at 1 that flattens at 3 and becomes a smile at 5
            float curve = (i - 2) / 2f; // -1 … 1
            float mouthY = cy + radius * 0.35f;
            float halfWidth = radius * 0.45f;
            if (curve == 0f) {
                canvas.drawLine(cx - halfWidth, mouthY, cx + halfWidth, mouthY, linePaint);
            } else {
                float depth = radius * 0.3f * Math.abs(curve);
                if (curve > 0) {
                    mouth.set(cx - halfWidth, mouthY - depth, cx + halfWidth, mouthY + depth);
                    canvas.drawArc(mouth, 0, 180, false, linePaint);
                } else {
                    mouth.set(cx - halfWidth, mouthY, cx + halfWidth, mouthY + 2 * depth);
                    canvas.drawArc(mouth, 180, 180, false, linePaint);
                }
            }
            if (isSelected) {
                String title = titles.get(types[i]);
                if (title != null) {
                    canvas.drawText(title, cx, cy + radius + textPaint.getTextSize() * 1.4f, textPaint);
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                float cell = cellWidth();
                if (cell <= 0) {
                    return true;
                }
                int index = (int) ((event.getX() - getPaddingLeft()) / cell);
                index = Math.max(0, Math.min(4, index));
                setSelectedSmiley(Type.values()[index]);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setSelectedSmiley(Type type) {
        selected = type;
        invalidate();
        if (listener != null) {
            listener.onSmileySelected(type);
        }
    }
}
