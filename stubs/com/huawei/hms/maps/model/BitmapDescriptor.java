/*
 * Stand-in for com.huawei.hms.maps.model.BitmapDescriptor (Huawei Map Kit, not served by Maven
 * Central): a marker icon, here a drawable resource.
 */
package com.huawei.hms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
