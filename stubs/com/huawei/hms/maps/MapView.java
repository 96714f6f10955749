/*
 * Stand-in for com.huawei.hms.maps.MapView (Huawei Map Kit, not served by Maven Central): a plain
 * view that draws the map's markers with their icons, placed by latitude and longitude inside the
 * camera's bounds, and turns a tap into a marker tap (the topmost marker under the finger) or a
 * map tap. It draws no tiles and has no gestures besides taps.
 */
package com.huawei.hms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MapView extends View {

    private final HuaweiMap map = new HuaweiMap(this);
    private boolean reported;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
        setClickable(true);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    /** Where the marker's icon is drawn, or null when the camera does not show it. */
    Rect boundsOf(Marker marker) {
        LatLngBounds camera = map.getCameraBounds();
        Drawable icon = icon(marker);
        if (camera == null || icon == null || getWidth() == 0) {
            return null;
        }
        LatLng at = marker.getPosition();
        double height = camera.northeast.latitude - camera.southwest.latitude;
        double width = camera.northeast.longitude - camera.southwest.longitude;
        if (height <= 0 || width <= 0 || at.latitude < camera.southwest.latitude || at.latitude > camera.northeast.latitude
            || at.longitude < camera.southwest.longitude || at.longitude > camera.northeast.longitude) {
            return null;
        }
        int x = (int) ((at.longitude - camera.southwest.longitude) / width * getWidth());
        int y = (int) ((camera.northeast.latitude - at.latitude) / height * getHeight());
        int w = Math.max(icon.getIntrinsicWidth(), 1);
        int h = Math.max(icon.getIntrinsicHeight(), 1);
        return new Rect(x - w / 2, y - h, x + w / 2, y);
    }

    private Drawable icon(Marker marker) {
        return marker.getIconResource() == 0 ? null : ContextCompat.getDrawable(getContext(), marker.getIconResource());
    }

    private List<Marker> byZIndex() {
        List<Marker> sorted = new ArrayList<>(map.markers());
        sorted.sort(Comparator.comparingDouble(Marker::getZIndex));
        return sorted;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : byZIndex()) {
            Rect rect = boundsOf(marker);
            if (rect != null) {
                Drawable icon = icon(marker);
                icon.setBounds(rect);
                icon.draw(canvas);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!reported) {
            reported = true;
            map.laidOut();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        List<Marker> sorted = byZIndex();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Rect rect = boundsOf(sorted.get(i));
            if (rect != null && rect.contains((int) event.getX(), (int) event.getY())) {
                map.tapped(sorted.get(i), sorted.get(i).getPosition());
                return true;
            }
        }
        map.tapped(null, pointAt(event.getX(), event.getY()));
        return true;
    }

    private LatLng pointAt(float x, float y) {
        LatLngBounds camera = map.getCameraBounds();
        if (camera == null || getWidth() == 0 || getHeight() == 0) {
            return new LatLng(0, 0);
        }
        double latitude = camera.northeast.latitude - y / getHeight() * (camera.northeast.latitude - camera.southwest.latitude);
        double longitude = camera.southwest.longitude + x / getWidth() * (camera.northeast.longitude - camera.southwest.longitude);
        return new LatLng(latitude, longitude);
    }
}
