/*
 * Sets a view's padding to the window insets of a fixed type mask and passes the insets on
 * unchanged.
 */
package auth;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.valnodex.ui.views.activity_auth.AuthActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Static read that makes sure AuthActivity is initialized.
        int id = AuthActivity.ZERO;
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads the insets for type mask 3 as given; their left, top, right and bottom values
        // become the view's four padding values.
        Insets safeArea = insets.getInsets(3);
        Intrinsics.checkNotNullExpressionValue(safeArea, "getInsets(...)");
        view.setPadding(safeArea.left, safeArea.top, safeArea.right, safeArea.bottom);
        // Returns the insets unconsumed, so child views still receive them.
        return insets;
    }
}
