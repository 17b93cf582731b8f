/*
 * Binds the report-issue bottom sheet: a cover image, title and subtitle, a drag handle, a list
 * and a dismiss button under a ConstraintLayout root. inflate builds the sheet and passes its root
 * to bind. bind checks seven ids in a fixed nested order and constructs the binding only when all
 * are present. Otherwise it throws naming the first missing id. Code that shows the sheet can fill
 * the list through recyclerView and handle the dismiss button through neverMind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class ReportIssueBottomSheetBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cover;

    /**
     * Typed as plain View, so any view class may carry drag_handle in the layout without a cast
     * failing.
     */
    @NonNull
    public final View dragHandle;

    @NonNull
    public final MaterialButton neverMind;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Takes the six child views plus the root in field order; subtitle and title share a type, so
     * swapping them would compile unnoticed.
     */
    public ReportIssueBottomSheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView cover,
            @NonNull View dragHandle,
            @NonNull MaterialButton neverMind,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.dragHandle = dragHandle;
        this.neverMind = neverMind;
        this.recyclerView = recyclerView;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Checks cover, drag_handle, never_mind, recycler_view, subtitle, title and toolbar in that
     * order. The earliest missing id in this order is the one reported, even if several are
     * missing.
     */
    public static ReportIssueBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // A break from any nested else skips the return and reaches the throw with id set to the
        // lookup that failed.
        missingId:
        {
            id = R.id.cover;
            ImageView cover =
                (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover != null) {
                id = R.id.drag_handle;
                // No cast is applied because the field is a plain View; only a null result can
                // fail this check.
                View dragHandle =
                    ViewBindings.findChildViewById(rootView, id);
                if (dragHandle != null) {
                    id = R.id.never_mind;
                    MaterialButton neverMind =
                        (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (neverMind != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView =
                            (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.subtitle;
                            TextView subtitle =
                                (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                id = R.id.title;
                                TextView title =
                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    // toolbar must exist for the bind to succeed, but the binding
                                    // keeps no field for it.
                                    id = R.id.toolbar;
                                    ConstraintLayout toolbar =
                                        (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        // The root is cast to ConstraintLayout only after all
                                        // seven lookups have succeeded.
                                        return new ReportIssueBottomSheetBinding(
                                            (ConstraintLayout) rootView
                                            , cover
                                            , dragHandle
                                            , neverMind
                                            , recyclerView
                                            , subtitle
                                            , title);
                                    }
                                    else {
                                        // missing toolbar
                                        break missingId;
                                    }
                                }
                                else {
                                    // missing title
                                    break missingId;
                                }
                            }
                            else {
                                // missing subtitle
                                break missingId;
                            }
                        }
                        else {
                            // missing recyclerView
                            break missingId;
                        }
                    }
                    else {
                        // missing neverMind
                        break missingId;
                    }
                }
                else {
                    // missing dragHandle
                    break missingId;
                }
            }
            else {
                // missing cover
            }
        }
        // getResourceName expands the failing id into its full name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ReportIssueBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportIssueBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; false keeps the root detached until the
        // flag below is checked.
        View root = inflater.inflate(R.layout.bottom_sheet_report_issue, parent, false);
        // A true flag with a null parent fails in addView before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull public ConstraintLayout getRoot() {
        return rootView;
    }
}
