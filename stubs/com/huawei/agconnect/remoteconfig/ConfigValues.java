/*
 * Stand-in for com.huawei.agconnect.remoteconfig.ConfigValues (Huawei AppGallery Connect Remote
 * Configuration, not served by Maven Central): the values of one fetch.
 */
package com.huawei.agconnect.remoteconfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigValues {

    private final Map<String, String> values;

    ConfigValues(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }

    public boolean containKey(String key) {
        return values.containsKey(key);
    }

    Map<String, String> asMap() {
        return Collections.unmodifiableMap(values);
    }
}
