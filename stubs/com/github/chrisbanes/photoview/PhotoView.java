// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview.PhotoView): an ImageView declared in layouts,
// here without pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
