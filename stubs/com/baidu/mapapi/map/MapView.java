// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MapView): a plain placeholder for the map, a blank
// land-coloured view on which the location layer and the markers of its BaiduMap are drawn where they lie
// from the centre. When clickable, a tap reports the point tapped and a drag moves the centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private MapStatus downStatus;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The placeholder holds no renderer or tiles to release. */
    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(242, 239, 233));
        MyLocationData location = map.getLocationData();
        if (map.myLocationEnabled && location != null) {
            BitmapDescriptor icon = map.myLocationConfiguration == null ? null : map.myLocationConfiguration.customMarker;
            float[] p = toScreen(location.latitude, location.longitude);
            if (icon == null) {
                paint.setColor(Color.rgb(41, 121, 255));
                canvas.drawCircle(p[0], p[1], 8 * getResources().getDisplayMetrics().density, paint);
            } else {
                draw(canvas, icon, p, false);
            }
        }
        for (MarkerOptions marker : map.markers) {
            if (marker.position != null && marker.icon != null) {
                draw(canvas, marker.icon, toScreen(marker.position.latitude, marker.position.longitude), true);
            }
        }
    }

    /** A marker stands on its point; the location icon is centred on it. */
    private void draw(Canvas canvas, BitmapDescriptor icon, float[] p, boolean standing) {
        Drawable drawable = getContext().getDrawable(icon.resourceId);
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        int top = (int) (standing ? p[1] - h : p[1] - h / 2f);
        drawable.setBounds((int) (p[0] - w / 2f), top, (int) (p[0] + w / 2f), top + h);
        drawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downStatus = map.getMapStatus();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (dragging) {
                    LatLng centre = toMap(downStatus, getWidth() / 2f + downX - event.getX(), getHeight() / 2f + downY - event.getY());
                    map.moveTo(new MapStatus(centre, downStatus.zoom), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.moveTo(map.getMapStatus(), true);
                } else {
                    performClick();
                    map.click(toMap(map.getMapStatus(), event.getX(), event.getY()));
                }
                return true;
            // A second finger does nothing here, so there is no pinch zoom as on the SDK's map.
            default:
                return true;
        }
    }

    /** Screen pixels per degree of longitude at the zoom (256 px tiles, each zoom level doubling). */
    private double scale(MapStatus status) {
        return 256 * Math.pow(2, status.zoom) / 360 * getResources().getDisplayMetrics().density;
    }

    private float[] toScreen(double latitude, double longitude) {
        MapStatus status = map.getMapStatus();
        double scale = scale(status);
        double x = getWidth() / 2.0 + (longitude - status.target.longitude) * scale;
        // Dividing by the cosine of the centre's latitude stretches latitude as a Mercator map
        // does at the centre only, so points far from it sit off where the SDK, which projects
        // each point, would draw them.
        double y = getHeight() / 2.0 - (latitude - status.target.latitude) * scale / Math.cos(Math.toRadians(status.target.latitude));
        return new float[]{(float) x, (float) y};
    }

    private LatLng toMap(MapStatus status, float x, float y) {
        double scale = scale(status);
        double longitude = status.target.longitude + (x - getWidth() / 2.0) / scale;
        double latitude = status.target.latitude - (y - getHeight() / 2.0) * Math.cos(Math.toRadians(status.target.latitude)) / scale;
        return new LatLng(latitude, longitude);
    }
}
