// Stand-in for AMap's com.amap.api.maps.MapView: a plain map surface (grid and centre pin) that a drag pans.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_zoom")) {
            map.move(new CameraPosition(new LatLng(savedInstanceState.getDouble("amap_lat"),
                    savedInstanceState.getDouble("amap_lng")), savedInstanceState.getFloat("amap_zoom"), 0, 0));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.camera();
        outState.putDouble("amap_lat", camera.target.latitude);
        outState.putDouble("amap_lng", camera.target.longitude);
        outState.putFloat("amap_zoom", camera.zoom);
    }

    /** The stand-in renders on demand and holds nothing to start, stop or free. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Degrees of longitude per screen pixel at the camera's zoom (256 px tiles, Mercator). */
    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, map.camera().zoom) * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger drag pans here. AMap's view also handles pinch, rotate and tilt
        // gestures; this one does not, so the zoom changes only through animateCamera or onCreate.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                CameraPosition camera = map.camera();
                double lngPerPx = degreesPerPixel();
                double latPerPx = lngPerPx * Math.cos(Math.toRadians(camera.target.latitude));
                double lat = camera.target.latitude + (event.getY() - lastY) * latPerPx;
                double lng = camera.target.longitude - (event.getX() - lastX) * lngPerPx;
                lastX = event.getX();
                lastY = event.getY();
                map.move(new CameraPosition(new LatLng(Math.max(-85, Math.min(85, lat)), lng),
                        camera.zoom, camera.tilt, camera.bearing));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                map.settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float density = getResources().getDisplayMetrics().density;
        canvas.drawColor(0xFFF2EFE9);
        // Grid lines fixed to the ground, so they slide as the camera moves.
        CameraPosition camera = map.camera();
        double lngPerPx = degreesPerPixel();
        double latPerPx = lngPerPx * Math.cos(Math.toRadians(camera.target.latitude));
        float spacing = 64 * density;
        float startX = w / 2f - (float) ((camera.target.longitude / lngPerPx) % spacing);
        float startY = h / 2f + (float) ((camera.target.latitude / latPerPx) % spacing);
        paint.setColor(0xFFDDD8CE);
        paint.setStrokeWidth(density);
        for (float x = startX % spacing; x < w; x += spacing) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (float y = startY % spacing; y < h; y += spacing) {
            canvas.drawLine(0, y, w, y, paint);
        }
        // The pin marks the camera target, the point the app reads.
        paint.setColor(0xFFE53935);
        canvas.drawCircle(w / 2f, h / 2f - 12 * density, 8 * density, paint);
        canvas.drawLine(w / 2f, h / 2f - 12 * density, w / 2f, h / 2f, paint);
    }
}
