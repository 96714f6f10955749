/*
 * Stand-in for com.huawei.hms.maps.OnMapReadyCallback (Huawei Map Kit, not served by Maven Central).
 */
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
