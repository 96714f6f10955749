/*
 * Stand-in for com.huawei.hms.maps.model.Marker (Huawei Map Kit, not served by Maven Central): a
 * marker on the map, with the tag the app gives it.
 */
package com.huawei.hms.maps.model;

public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final float zIndex;
    private Object tag;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getIconResource() {
        return icon == null ? 0 : icon.resourceId;
    }

    public float getZIndex() {
        return zIndex;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
