/*
 * Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService
 * (Firebase is not served here). It is a working Service base class: a started intent with the
 * action com.google.firebase.MESSAGING_EVENT is turned into a RemoteMessage from its extras and
 * handed to onMessageReceived; one with com.google.firebase.messaging.NEW_TOKEN hands its "token"
 * extra to onNewToken. Unlike the real class, the intent is handled at once on the thread that
 * starts the service, and nothing registers with FCM, so no token or message arrives by itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                handleIntent(intent);
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (ACTION_NEW_TOKEN.equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        } else if (ACTION_MESSAGING_EVENT.equals(action)) {
            // Only plain messages ("gcm", or no type) go on; deleted-message and send-event
            // notices are dropped.
            String messageType = intent.getStringExtra("message_type");
            // Deleted-message, send-event and send-error notices go nowhere here; the real class
            // hands them to onDeletedMessages, onMessageSent and onSendError.
            if (messageType == null || messageType.equals("gcm")) {
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            }
        }
    }
}
