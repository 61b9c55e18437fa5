/*
 * Stand-in for the NIFCLOUD mobile backend SDK's com.nifcloud.mbaas.core.NCMBInstallation (the
 * real SDK is not served here). Values given to put() are kept in memory, and saveInBackground()
 * keeps a copy of them instead of saving to the backend. There is no push service to ask for a
 * device token, so getDeviceTokenInBackground() reports an error, as the real SDK does when it
 * cannot get one.
 */
package com.nifcloud.mbaas.core;

import java.util.HashMap;
import java.util.Map;

public class NCMBInstallation {

    private static NCMBInstallation currentInstallation;

    private final Map<String, String> values = new HashMap<>();
    private Map<String, String> savedValues;

    public static synchronized NCMBInstallation getCurrentInstallation() {
        if (currentInstallation == null) {
            currentInstallation = new NCMBInstallation();
        }
        return currentInstallation;
    }

    public void getDeviceTokenInBackground(TokenCallback callback) {
        callback.done(null, new NCMBException(
                new IllegalStateException("No device token: push services are not available")));
    }

    public synchronized void put(String key, String value) throws NCMBException {
        values.put(key, value);
    }

    public synchronized void saveInBackground() {
        savedValues = new HashMap<>(values);
    }
}
