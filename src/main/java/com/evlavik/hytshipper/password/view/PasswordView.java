/*
 * Draws a row of getPasswordCount() boxes and one dot for each typed character, reading the
 * StringBuffer handed in by setPassword. The buffer is shared, not copied, so changes made to it
 * elsewhere show only after a redraw such as setPassword or clearPassword triggers. clearPassword
 * empties that same buffer.
 */
package com.evlavik.hytshipper.password.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 密码框：getPasswordCount() 个格子，已输入的位数画成圆点
 */
public class PasswordView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int passwordCount = 6;
    /**
     * 输入方的缓冲区本身，clearPassword 清空的就是它
     */
    private StringBuffer password = new StringBuffer();

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPasswordCount(int passwordCount) {
        this.passwordCount = passwordCount;
        invalidate();
    }

    public int getPasswordCount() {
        return passwordCount;
    }

    public void setPassword(StringBuffer password) {
        this.password = password;
        invalidate();
    }

    public void clearPassword() {
        password.setLength(0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells are equal slices of the width; with width 300 and 6 cells each is 50 wide, and the
        // dots sit at x = 25, 75, 125 and so on.
        float cell = (float) getWidth() / passwordCount;
        float height = getHeight();
        paint.setColor(Color.parseColor("#CCCCCC"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawRect(1, 1, getWidth() - 1, height - 1, paint);
        // Dividers go only between cells, so there are count - 1 lines.
        for (int i = 1; i < passwordCount; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, paint);
        }
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // Capped at passwordCount, so characters beyond the last box draw nothing.
        int dots = Math.min(password.length(), passwordCount);
        for (int i = 0; i < dots; i++) {
            canvas.drawCircle(cell * i + cell / 2, height / 2, Math.min(cell, height) / 8, paint);
        }
    }
}
