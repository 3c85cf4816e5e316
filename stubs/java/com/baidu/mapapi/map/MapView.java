// Stand-in for the Baidu map SDK (not rebuilt): a view that draws the map's markers and position.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * No map tiles: a plain background with the markers' images and the phone's position placed
 * by Web Mercator projection around the map status centre. A tap on a marker's image goes to
 * the marker click listener (topmost marker first).
 */
public class MapView extends View {

    private static final double TILE_SIZE_DP = 256;

    private final BaiduMap baiduMap = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return baiduMap;
    }

    // Screen position of a coordinate, {x, y} in view pixels.
    private float[] toScreen(LatLng position) {
        MapStatus status = baiduMap.getMapStatus();
        double world = TILE_SIZE_DP * getResources().getDisplayMetrics().density * Math.pow(2, status.zoom);
        double[] p = project(position, world);
        double[] c = project(status.target, world);
        return new float[]{(float) (getWidth() / 2.0 + p[0] - c[0]), (float) (getHeight() / 2.0 + p[1] - c[1])};
    }

    private static double[] project(LatLng position, double world) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, position.latitude));
        double sin = Math.sin(Math.toRadians(lat));
        double x = (position.longitude + 180) / 360 * world;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        return new double[]{x, y};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFFF5F3EF);
        MyLocationData me = baiduMap.myLocationData;
        if (baiduMap.myLocationEnabled && me != null) {
            float[] at = toScreen(new LatLng(me.latitude, me.longitude));
            float r = 8 * getResources().getDisplayMetrics().density;
            // Only fillColor is used, and the circles have a fixed size. customMarker,
            // strokeColor, enableDirection and the data's direction are ignored, whereas the Baidu
            // map draws the custom marker and turns it with the heading when direction is enabled.
            MyLocationConfiguration config = baiduMap.myLocationConfiguration;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(config != null ? config.fillColor : 0xAA40A6FF);
            canvas.drawCircle(at[0], at[1], r * 2, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(at[0], at[1], r, paint);
            paint.setColor(0xFF3A7BFF);
            canvas.drawCircle(at[0], at[1], r * 0.7f, paint);
        }
        for (Marker marker : baiduMap.markers) {
            Bitmap bitmap = marker.options.icon != null ? marker.options.icon.bitmap : null;
            float[] at = toScreen(marker.options.position);
            if (bitmap != null) {
                // The image stands on its position: bottom centre.
                canvas.drawBitmap(bitmap, at[0] - bitmap.getWidth() / 2f, at[1] - bitmap.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(at[0], at[1], 6 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    /**
     * Only taps are handled here: a drag or pinch neither pans nor zooms, unlike the Baidu
     * MapView, whose gestures move the map.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) < 10 * getResources().getDisplayMetrics().density) {
                    Marker hit = markerAt(event.getX(), event.getY());
                    if (hit != null && baiduMap.onMarkerClickListener != null) {
                        baiduMap.onMarkerClickListener.onMarkerClick(hit);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private Marker markerAt(float x, float y) {
        float slop = 12 * getResources().getDisplayMetrics().density;
        for (int i = baiduMap.markers.size() - 1; i >= 0; i--) {
            Marker marker = baiduMap.markers.get(i);
            if (!marker.options.clickable) {
                continue;
            }
            float[] at = toScreen(marker.options.position);
            Bitmap bitmap = marker.options.icon != null ? marker.options.icon.bitmap : null;
            float halfWidth = bitmap != null ? bitmap.getWidth() / 2f : slop;
            float height = bitmap != null ? bitmap.getHeight() : slop;
            if (x >= at[0] - halfWidth && x <= at[0] + halfWidth && y >= at[1] - height && y <= at[1] + slop / 2) {
                return marker;
            }
        }
        return null;
    }
}
