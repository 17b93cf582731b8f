package com.melvilia.sdk;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * A `FirebaseMessagingService` that forwards incoming messages and new tokens
 * to Beacon. An app with its own messaging service can call
 * `Beacon.handleMessage(context, message)` and `Beacon.onNewToken(context,
 * token)` from it instead of using this class.
 */
public class BeaconMessagingService extends FirebaseMessagingService {
    /**
     * Runs for each incoming message; all handling is left to Beacon.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Beacon.handleMessage(this, message);
    }

    /**
     * Called when the messaging token changes; the new token goes straight to Beacon.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        Beacon.onNewToken(this, token);
    }
}
