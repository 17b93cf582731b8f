/*
 * Binds the sleep-timer bottom sheet: a drag handle and five option texts under a ConstraintLayout
 * root. inflate builds the sheet and calls bind, which needs eight ids to be present before it
 * constructs the binding, and otherwise throws naming the first one missing. A caller can attach a
 * click listener to each timer field to pick a duration or turn the timer off. The numeric
 * suffixes in the field names are only names; nothing in this class turns them into durations.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class SleepTimerBottomSheetBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind applies no cast to the view found under drag_handle.
     */
    @NonNull
    public final View dragHandle;

    @NonNull
    public final TextView timer15;

    @NonNull
    public final TextView timer30;

    /**
     * Declared between timer30 and timer60 because the order follows the id names sorted as text,
     * where timer_5 comes after timer_30.
     */
    @NonNull
    public final TextView timer5;

    @NonNull
    public final TextView timer60;

    @NonNull
    public final TextView timerOff;

    /**
     * Four of the seven arguments are TextViews passed in text order, timer15, timer30, timer5 and
     * timer60, so adding or reordering options needs care to keep each view matched to its field.
     */
    public SleepTimerBottomSheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View dragHandle,
            @NonNull TextView timer15,
            @NonNull TextView timer30,
            @NonNull TextView timer5,
            @NonNull TextView timer60,
            @NonNull TextView timerOff) {
        this.rootView = rootView;
        this.dragHandle = dragHandle;
        this.timer15 = timer15;
        this.timer30 = timer30;
        this.timer5 = timer5;
        this.timer60 = timer60;
        this.timerOff = timerOff;
    }

    /**
     * Lookups run in the order drag_handle, options_container, timer_15, timer_30, timer_5,
     * timer_60, timer_off and title. Example: if timer_5 and timer_15 are both absent, the
     * exception names timer_15, since it is checked first.
     */
    public static SleepTimerBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check jumps out of this labeled block with id still set to the id that
        // failed, and the throw below reports it.
        missingId:
        {
            id = R.id.drag_handle;
            View dragHandle =
                ViewBindings.findChildViewById(rootView, id);
            if (dragHandle != null) {
                // options_container is required for the bind to succeed, though the binding keeps
                // no field for it.
                id = R.id.options_container;
                LinearLayout optionsContainer =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (optionsContainer != null) {
                    id = R.id.timer_15;
                    TextView timer15 =
                        (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (timer15 != null) {
                        id = R.id.timer_30;
                        TextView timer30 =
                            (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (timer30 != null) {
                            id = R.id.timer_5;
                            TextView timer5 =
                                (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (timer5 != null) {
                                id = R.id.timer_60;
                                TextView timer60 =
                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (timer60 != null) {
                                    id = R.id.timer_off;
                                    TextView timerOff =
                                        (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (timerOff != null) {
                                        // title is checked last and, like options_container, must
                                        // exist without being kept in a field.
                                        id = R.id.title;
                                        TextView title =
                                            (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (title != null) {
                                            // The root cast to ConstraintLayout happens only after
                                            // all eight lookups have succeeded.
                                            return new SleepTimerBottomSheetBinding(
                                                (ConstraintLayout) rootView
                                                , dragHandle
                                                , timer15
                                                , timer30
                                                , timer5
                                                , timer60
                                                , timerOff);
                                        }
                                        else {
                                            // missing title
                                            break missingId;
                                        }
                                    }
                                    else {
                                        // missing timerOff
                                        break missingId;
                                    }
                                }
                                else {
                                    // missing timer60
                                    break missingId;
                                }
                            }
                            else {
                                // missing timer5
                                break missingId;
                            }
                        }
                        else {
                            // missing timer30
                            break missingId;
                        }
                    }
                    else {
                        // missing timer15
                        break missingId;
                    }
                }
                else {
                    // missing optionsContainer
                    break missingId;
                }
            }
            else {
                // missing dragHandle
            }
        }
        // Reached only through a break. getResourceName returns the full name of the failing id
        // for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static SleepTimerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SleepTimerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the root's layout params while false keeps it detached at this point.
        View root = inflater.inflate(R.layout.bottom_sheet_sleep_timer, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the rootView ConstraintLayout, the view to use as the sheet's content.
     */
    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }
}
