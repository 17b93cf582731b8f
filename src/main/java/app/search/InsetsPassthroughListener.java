/*
 * Window insets listener that returns the insets unchanged, so it neither consumes nor alters
 * them. The file also has a static helper that runs a Runnable after a delay on the coroutines
 * default delay scheduler.
 */
package app.search;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;

public final class InsetsPassthroughListener implements OnApplyWindowInsetsListener {
    public static kotlinx.coroutines.DisposableHandle postDelayed(long delayMillis,
                                      Runnable runnable,
                                      CoroutineContext coroutineContext) {
        // The returned handle can be disposed to cancel the pending run.
        return kotlinx.coroutines.DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(delayMillis, runnable, coroutineContext);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        return insets;
    }

}
