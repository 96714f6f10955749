/*
 * Stand-in for com.huawei.hms.maps.model.MarkerOptions (Huawei Map Kit, not served by Maven
 * Central): where a new marker stands, its icon and its drawing order.
 */
package com.huawei.hms.maps.model;

public final class MarkerOptions {
    LatLng position = new LatLng(0, 0);
    BitmapDescriptor icon;
    float zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
