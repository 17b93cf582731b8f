/*
 * Two static helpers: a state check that throws IllegalStateException with a formatted message,
 * and a drawable lookup delegated to the shared ToggleDownloadCoroutine instance.
 */
package app.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import drawables.ToggleDownloadCoroutine;

public final class Preconditions {

    public static void checkState(boolean expression, String format, Object... args) {
      if (!expression) {
        // String.format runs only when the check fails.
        throw new IllegalStateException(String.format(format, args));
      }
    }

    public static Drawable getDrawable(Context context, int id) {
        return ToggleDownloadCoroutine.getInstance().getDrawable(context, id);
    }
}
