/*
 * Stand-in for com.huawei.hms.location.LocationServices (Huawei Location Kit, not served by Maven
 * Central).
 */
package com.huawei.hms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
