/*
 * Stand-in for the Repro SDK's io.repro.android.remoteconfig.RemoteConfigValue (the real SDK is
 * not served here). The app reads it through toString(), which gives the value's text, or ""
 * when the key has no value.
 */
package io.repro.android.remoteconfig;

public final class RemoteConfigValue {

    private final String value;

    RemoteConfigValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value == null ? "" : value;
    }
}
