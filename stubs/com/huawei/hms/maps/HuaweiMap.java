/*
 * Stand-in for com.huawei.hms.maps.HuaweiMap (Huawei Map Kit, not served by Maven Central): the map
 * model behind a MapView. It holds the markers and the camera the app sets and calls the app's
 * listeners when a marker or the map is tapped, when the camera settles and once it has drawn.
 * There are no tiles: the view draws the markers in the camera's bounds on a plain background.
 */
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public final class HuaweiMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(com.huawei.hms.maps.model.LatLng point);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLngBounds camera;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMapLoadedCallback mapLoadedCallback;

    HuaweiMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    /** Moves the camera at once; the camera-idle listener hears of it as after a user's gesture. */
    public void moveCamera(CameraUpdate update) {
        camera = update.bounds;
        view.invalidate();
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The bounds the camera shows, or null before the app has set one. */
    public LatLngBounds getCameraBounds() {
        return camera;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (view.isLaidOut() && callback != null) {
            callback.onMapLoaded();
        }
    }

    List<Marker> markers() {
        return markers;
    }

    void tapped(Marker marker, com.huawei.hms.maps.model.LatLng point) {
        if (marker != null && markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        if (marker == null && mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    void laidOut() {
        if (mapLoadedCallback != null) {
            mapLoadedCallback.onMapLoaded();
        }
    }
}
