package app.purchase;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPadder implements OnApplyWindowInsetsListener {
    // Adds the insets of type mask 519 to the view's existing padding.
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {

            // Reads the insets for mask 519 from the wrapped insets.
            Insets bars = insets.getInsets(519);

            // Adds to the existing padding rather than replacing it, so each dispatch grows the
            // padding again.
            view.setPadding(view.getPaddingLeft() + bars.left , view.getPaddingTop() + bars.top, view.getPaddingRight() + bars.right, view.getPaddingBottom() + bars.bottom);


        // Insets are returned unconsumed so child views still receive them.
        return insets;
    }
}
