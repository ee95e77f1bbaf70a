/*
 * Draws five ten-point stars side by side, each as tall as the content height, and maps the touch
 * x position to a mark from 0 to 5. Down and move events update the mark, redraw, and notify
 * OnStarChangeListener only when the value changes; up only calls performClick. A star is filled
 * by drawing a second, coloured copy clipped to the fraction the mark covers.
 */
package com.evlavik.hytshipper.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分星星条：5颗星，点击或滑动打分
 */
public class StartBarView extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float mark;
    private boolean integerMark;
    private OnStarChangeListener onStarChangeListener;

    public StartBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true 时分数取整（不足一颗按一颗算）
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    private float starSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * 每颗星占的宽度：星间留四分之一星宽的空
     */
    private float cellWidth() {
        // With height 40 and no padding, each star is 40 wide in a 50-wide cell, so the stars
        // start at x = 0, 50, 100 and so on.
        return starSize() * 1.25f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Clamped to 0..5; a touch at x = 75 with a cell width of 50 gives 1.5.
                float newMark = Math.max(0, Math.min(STAR_COUNT, (event.getX() - getPaddingLeft()) / cellWidth()));
                if (integerMark) {
                    // Rounds up, so 1.5 becomes 2 and 0.1 becomes 1, while exactly 0 stays 0.
                    newMark = (float) Math.ceil(newMark);
                }
                // Skipping equal values keeps a drag inside one star from firing the listener
                // again and again in integer mode.
                if (newMark != mark) {
                    mark = newMark;
                    invalidate();
                    if (onStarChangeListener != null) {
                        onStarChangeListener.onStarChange(mark);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * cellWidth();
            buildStar(left + size / 2, getPaddingTop() + size / 2, size / 2);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            if (mark > i) {
                // 分数不满一颗时只画左边对应的部分
                canvas.save();
                // The clip width is size times the covered fraction, so mark 2.5 fills stars 0 and
                // 1 fully and half of star 2; the gap between stars is never filled.
                canvas.clipRect(left, 0, left + size * Math.min(1, mark - i), getHeight());
                paint.setColor(Color.parseColor("#FF8A00"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        for (int i = 0; i < 10; i++) {
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            // Ten vertices alternate between the outer radius and 0.4 of it every 36 degrees,
            // starting straight up at -90 degrees.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
