/*
 * ImageButton that remembers the visibility last set through setVisibility. Changes made with
 * setVisibilityInternal and a false flag alter what is shown but leave that record as it was.
 */
package widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class VisibilityImageButton extends ImageButton {
    public int userSetVisibility;

    public VisibilityImageButton(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public VisibilityImageButton(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        // Read after the super constructor, so it reflects any visibility set from XML attributes.
        userSetVisibility = getVisibility();
    }

    public final int getUserSetVisibility() {
        return userSetVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        // Public calls count as user interaction and update the record.
        setVisibilityInternal(visibility, true);
    }

    // Only changes flagged as user interaction are remembered as the user-set visibility.
    public final void setVisibilityInternal(int visibility, boolean isUserInteraction) {
        super.setVisibility(visibility);
        if (isUserInteraction) {
            userSetVisibility = visibility;
        }
    }
}
