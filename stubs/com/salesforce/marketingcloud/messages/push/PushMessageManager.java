/*
 * Stand-in for the Salesforce Marketing Cloud SDK's
 * com.salesforce.marketingcloud.messages.push.PushMessageManager (the real SDK is not served
 * here). It keeps the push token and the handled messages in memory; it shows no notification
 * and registers nothing.
 */
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

public class PushMessageManager {

    private final List<RemoteMessage> handledMessages = new ArrayList<>();
    private String pushToken;

    /** Marketing Cloud messages carry "_sid" = "SFMC" in their data. */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    /** Keeps a Marketing Cloud message and answers true; other messages are refused. */
    public synchronized boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        handledMessages.add(message);
        return true;
    }

    public synchronized void setPushToken(String token) {
        pushToken = token;
    }
}
