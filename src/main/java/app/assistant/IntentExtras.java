/*
 * Reads the KeyEvent stored under Android's key-event extra of an Intent, returned as Object.
 */
package app.assistant;

import android.content.Intent;
import android.view.KeyEvent;

public final class IntentExtras {
    public static Object getKeyEvent(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.KEY_EVENT", KeyEvent.class);
    }
}
