/*
 * Stand-in for com.huawei.hms.maps.CameraUpdateFactory (Huawei Map Kit, not served by Maven
 * Central). The padding is kept out of the bounds: the stand-in view has none to apply.
 */
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds);
    }
}
