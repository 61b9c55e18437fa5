/*
 * Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage (Firebase is
 * not served here). It is built from the Bundle of extras that the messaging intent carries, so
 * the system intent or a test can hand one in. Only the members the app calls are present.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    /** The sender; FCM puts it in the "from" extra. */
    public String getFrom() {
        return bundle.getString("from");
    }

    /**
     * The message's data payload: every String extra except FCM's own keys ("from",
     * "message_type", "collapse_key" and those starting with "google." or "gcm.").
     */
    public synchronized Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String
                        && !key.startsWith("google.")
                        && !key.startsWith("gcm.")
                        && !key.equals("from")
                        && !key.equals("message_type")
                        && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }
}
