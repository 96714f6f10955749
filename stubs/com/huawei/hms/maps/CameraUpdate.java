/*
 * Stand-in for com.huawei.hms.maps.CameraUpdate (Huawei Map Kit, not served by Maven Central): the
 * bounds a camera move brings into view.
 */
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLngBounds bounds;

    CameraUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
