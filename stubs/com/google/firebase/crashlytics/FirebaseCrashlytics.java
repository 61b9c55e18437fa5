/*
 * Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics
 * (Firebase is not served here, and the real one needs an initialised FirebaseApp). It keeps the
 * custom keys and the recorded exceptions in memory and sends nothing. Only the members the app
 * calls (directly or through the ktx setCustomKeys builder) are present.
 */
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new HashMap<>();
    private final List<Throwable> recordedExceptions = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable != null) {
            recordedExceptions.add(throwable);
        }
    }

    /**
     * Any number of keys is kept, and values are kept at full length; the real Crashlytics keeps
     * at most 64 keys and cuts values at 1024 characters.
     */
    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, long value) {
        setCustomKey(key, Long.toString(value));
    }
}
