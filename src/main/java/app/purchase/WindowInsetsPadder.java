package app.purchase;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPadder implements OnApplyWindowInsetsListener {
    // Padding each view had before any insets were applied.
    private final Map<View, int[]> initialPadding = new WeakHashMap<>();

    // Adds the insets of type mask 519 to the view's existing padding.
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {

            // Reads the insets for mask 519 from the wrapped insets.
            Insets bars = insets.getInsets(519);

            // Adds to the view's original padding, so repeated dispatches do not accumulate.
            int[] base = initialPadding.get(view);
            if (base == null) {
                base = new int[] {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
                initialPadding.put(view, base);
            }
            view.setPadding(base[0] + bars.left , base[1] + bars.top, base[2] + bars.right, base[3] + bars.bottom);


        // Insets are returned unconsumed so child views still receive them.
        return insets;
    }
}
