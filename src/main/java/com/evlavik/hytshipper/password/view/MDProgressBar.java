/*
 * Draws a password-check indicator: a stroked 270-degree arc while checking, and after
 * setSuccessState a full circle with a check mark. setSuccessState also calls the
 * PasswordCorrectListener right away.
 */
package com.evlavik.hytshipper.password.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 密码校验进度：校验中画一段圆弧，setSuccessState 后画成圆圈加对勾，并通知 PasswordCorrectListener
 */
public class MDProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only setSuccessState changes this, from false to true.
     */
    private boolean success;
    private PasswordCorrectListener listener;

    public MDProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.parseColor("#2AC2AC"));
    }

    public void setOnPasswordCorrectlyListener(PasswordCorrectListener listener) {
        this.listener = listener;
    }

    public void setSuccessState() {
        success = true;
        invalidate();
        // The listener runs right after invalidate has only scheduled the redraw, so the success
        // drawing is set but not yet on screen.
        if (listener != null) {
            listener.onPasswordCorrect();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shorter side sizes both drawings so they stay round in a non-square view; inset
        // keeps the 4-pixel stroke inside the bounds.
        float size = Math.min(getWidth(), getHeight());
        float inset = paint.getStrokeWidth();
        if (success) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2 - inset, paint);
            Path check = new Path();
            // Check-mark points are fractions of size from the centre; for size 100 they are at
            // (-22, 0), (-5, 17) and (25, -15).
            check.moveTo(getWidth() / 2f - size * 0.22f, getHeight() / 2f);
            check.lineTo(getWidth() / 2f - size * 0.05f, getHeight() / 2f + size * 0.17f);
            check.lineTo(getWidth() / 2f + size * 0.25f, getHeight() / 2f - size * 0.15f);
            canvas.drawPath(check, paint);
        } else {
            float left = (getWidth() - size) / 2 + inset;
            float top = (getHeight() - size) / 2 + inset;
            // Starts at -90 degrees (the top) and sweeps 270 degrees clockwise, leaving the
            // upper-left quarter open.
            canvas.drawArc(new RectF(left, top, left + size - 2 * inset, top + size - 2 * inset), -90, 270, false, paint);
        }
    }

    public interface PasswordCorrectListener {
        void onPasswordCorrect();
    }
}
