/*
 * GridView that reports the height of all its rows instead of a height limited by its parent.
 */
package com.evlavik.hytshipper.city.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class cityGridView extends GridView
{
    public cityGridView(Context context)
    {
        super(context);
    }

    /**
     * 这个方法的意思不用都明白，只需要知道他干什么
     * 这里是重写GridView的onMeasure()方法，使这个
     * 项目里用GridView显示数据时自适应高度，不会出现
     * 只显示GridView的一行
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, since its top two
        // bits hold the mode; with AT_MOST the grid takes the full height of its rows up to that
        // bound.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public cityGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public cityGridView(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
