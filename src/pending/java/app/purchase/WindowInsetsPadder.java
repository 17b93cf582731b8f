package app.purchase;

import android.view.View;

import q1.d_2;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPadder implements OnApplyWindowInsetsListener {
    // Adds the insets of type mask 519 to the view's existing padding.
    @Override
    public final WindowInsetsCompat b(View view, WindowInsetsCompat insets) {

            // Reads the insets for mask 519 from the wrapped insets.
            d_2 bars = insets.a.i(519);

            // Adds to the existing padding rather than replacing it, so each dispatch grows the
            // padding again.
            view.setPadding(view.getPaddingLeft() + bars.a , view.getPaddingTop() + bars.b, view.getPaddingRight() + bars.c, view.getPaddingBottom() + bars.d);


        // Insets are returned unconsumed so child views still receive them.
        return insets;
    }
}
