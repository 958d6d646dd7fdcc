// Stand-in for AMap's com.amap.api.maps.AMap: keeps the camera position and tells the listener when it moves.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    /** The SDK's default view: Beijing, zoom 10. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnCameraChangeListener listener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Accepted; the stand-in has no location source, so no location dot. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** Accepted; the stand-in draws no indoor maps. */
    public void showIndoorMap(boolean show) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the camera on the next main-loop turn, as the animation's end would. */
    public void animateCamera(CameraUpdate update) {
        main.post(() -> {
            move(update.position);
            settle();
        });
    }

    CameraPosition camera() {
        return camera;
    }

    void move(CameraPosition position) {
        camera = position;
        view.invalidate();
        if (listener != null) listener.onCameraChange(position);
    }

    void settle() {
        if (listener != null) listener.onCameraChangeFinish(camera);
    }
}
