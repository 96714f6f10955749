/*
 * Stand-in for com.huawei.hms.maps.model.LatLng (Huawei Map Kit, not served by Maven Central).
 */
package com.huawei.hms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        this.longitude = longitude >= -180.0 && longitude < 180.0
            ? longitude
            : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }
}
