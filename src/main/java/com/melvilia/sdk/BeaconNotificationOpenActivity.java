package com.melvilia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Invisible activity that receives notification taps and passes the tapped
 * message to Beacon.
 */
public final class BeaconNotificationOpenActivity extends Activity {
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first tap starts the activity with the tap's intent.
        handle(getIntent());
    }

    /**
     * Taps that arrive while an instance still exists come here instead of onCreate.
     */
    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
    }

    private void handle(@Nullable Intent intent) {
        if (intent != null) {
            String message = intent.getStringExtra(EXTRA_MESSAGE);
            // An intent without the message extra is ignored, but the activity still closes.
            if (message != null) {
                Beacon.INSTANCE.notificationOpened$app(this, message);
            }
        }
        // Close at once and without an animation, so this activity never shows.
        finish();
        overridePendingTransition(0, 0);
    }

    // Intent extra that carries the tapped notification's message.
    public final static String EXTRA_MESSAGE = "com.melvilia.sdk.MESSAGE";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
