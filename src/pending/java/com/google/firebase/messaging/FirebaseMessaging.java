// Stand-in for Firebase Cloud Messaging (firebase-messaging is not served by the registry): only
// the members the push SDK calls. Without a FirebaseApp there is no instance.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public final class FirebaseMessaging {
    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance(FirebaseApp app) {
        throw new IllegalStateException("FirebaseApp is not initialized");
    }

    public Task<String> getToken() {
        throw new IllegalStateException("FirebaseApp is not initialized");
    }
}
