/*
 * Stand-in for the Repro SDK's io.repro.android.remoteconfig.RemoteConfig (the real SDK is not
 * served here). Nothing is fetched, so every key answers the default set by setDefaultsFromMap,
 * or no value when it has none.
 */
package io.repro.android.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig {

    private final Map<String, String> defaults = new HashMap<>();

    public synchronized void setDefaultsFromMap(Map<String, Object> map) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            defaults.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
        }
    }

    public synchronized RemoteConfigValue get(String key) {
        return new RemoteConfigValue(defaults.get(key));
    }
}
