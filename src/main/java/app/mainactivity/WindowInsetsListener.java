/*
 * Window insets listener that changes no view and consumes nothing; it returns the incoming insets
 * exactly as it received them.
 */
package app.mainactivity;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.valnodex.ui.views.activity_main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        int flags = MainActivity.NO_FLAGS;
        // This only checks that v is non-null and throws otherwise; the view itself is never used.
        Intrinsics.checkNotNullParameter(v, "<unused var>");
        return windowInsets;
    }
}
