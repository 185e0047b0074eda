// Stand-in for AppGallery Connect's ConfigValues (com.huawei.agconnect:agconnect-remoteconfig), which no registry serves: the fetched key/value pairs that AGConnectConfig.apply lays over the defaults.
package com.huawei.agconnect.remoteconfig;

import java.util.Map;

public class ConfigValues {

    final Map<String, Object> values;

    public ConfigValues(Map<String, Object> values) {
        this.values = values;
    }
}
