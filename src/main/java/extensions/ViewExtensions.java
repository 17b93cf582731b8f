package extensions;

import android.graphics.Typeface;
import android.view.View;

import views.ViewUtils;

/** The view helpers the library playlists page calls under this name: those of views.ViewUtils. */
public final class ViewExtensions {
    /**
     * Static forms so Java code calls the same helpers the Kotlin extensions in ViewVisibility
     * use.
     */
    public static void show(View view) {
        ViewUtils.show(view);
    }

    public static void hide(View view) {
        ViewUtils.hide(view);
    }

    public static void applyTypeface(View view, Typeface typeface) {
        ViewUtils.applyTypeface(view, typeface);
    }
}
