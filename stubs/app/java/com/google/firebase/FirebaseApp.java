// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common; firebase-messaging is not
// served by the registry, any version): only the member the push SDK calls. Here the default app
// always exists, as in an app built with its google-services configuration.
package com.google.firebase;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        // Never throws, unlike Firebase before initialization.
        return DEFAULT;
    }
}
