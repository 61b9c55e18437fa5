/*
 * Stand-in for the Repro SDK's io.repro.android.Repro (the real SDK is not served here). It keeps
 * in memory what the app gives it and sends nothing: no events, profiles, tokens or in-app
 * messages leave the process. Only the members the app calls are present.
 */
package io.repro.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import io.repro.android.remoteconfig.RemoteConfig;
import io.repro.android.user.UserProfileGender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Repro {

    private static final RemoteConfig remoteConfig = new RemoteConfig();
    private static final List<Object[]> trackedEvents = new ArrayList<>();
    private static final Map<String, Object> userProfiles = new HashMap<>();
    private static final Set<Map<String, String>> receivedPushes = new HashSet<>();
    private static final List<String> openedNotifications = new ArrayList<>();
    private static String sdkToken;
    private static String userId;
    private static UserProfileGender userGender;
    private static String pushRegistrationId;
    private static boolean pushNotificationEnabled;
    private static boolean inAppMessagesOnForeground = true;
    private static int logLevel;

    private Repro() {
    }

    public static synchronized void setup(Application application, String token) {
        sdkToken = token;
    }

    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    public static synchronized void enablePushNotification() {
        pushNotificationEnabled = true;
    }

    public static synchronized void disableInAppMessagesOnForegroundTransition() {
        inAppMessagesOnForeground = false;
    }

    public static synchronized void enableInAppMessagesOnForegroundTransition(Activity activity) {
        inAppMessagesOnForeground = true;
    }

    public static synchronized void track(String name) {
        trackedEvents.add(new Object[] {name, null});
    }

    /** Takes any value type, so that Kotlin callers may pass a Map<String, String> as well. */
    public static synchronized void track(String name, Map<String, ?> properties) {
        trackedEvents.add(new Object[] {name, properties == null ? null : new HashMap<>(properties)});
    }

    public static synchronized void setUserID(String id) {
        userId = id;
    }

    public static synchronized void setStringUserProfile(String key, String value) {
        userProfiles.put(key, value);
    }

    public static synchronized void setIntUserProfile(String key, int value) {
        userProfiles.put(key, value);
    }

    public static synchronized void setUserGender(UserProfileGender gender) {
        userGender = gender;
    }

    public static synchronized void setPushRegistrationID(String registrationId) {
        pushRegistrationId = registrationId;
    }

    public static synchronized void trackNotificationOpened(String notificationId) {
        openedNotifications.add(notificationId);
    }

    /** The stand-in shows no notifications itself, so every message is left to the app. */
    public static boolean applicationShouldHandlePushNotification(Context context, Map<String, String> data) {
        return true;
    }

    /** True when the same data was already passed to markPushNotificationReceived. */
    public static synchronized boolean isAlreadyReceivedPushNotification(Context context, Map<String, String> data) {
        return receivedPushes.contains(data);
    }

    public static synchronized void markPushNotificationReceived(Context context, Map<String, String> data) {
        receivedPushes.add(new HashMap<>(data));
    }

    public static RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
