// Stand-in for Firebase's FirebaseApp (firebase-messaging is not served by the registry): only the
// member the push SDK calls. No google-services configuration exists here, so, like the real
// FirebaseApp without one, no default app is initialised and getInstance() throws.
package com.google.firebase;

public final class FirebaseApp {
    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
    }
}
