/*
 * Binds the discover screen layout, exposing its root, a progress-bar container, loading and
 * no-connection views, a content container, an action button and a title. inflate builds the
 * layout and passes the root to bind. bind requires nine child IDs, in a fixed order, and throws a
 * NullPointerException naming the first absent one. Three of those views are checked but not kept
 * in fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valnodex.R;
import androidx.viewbinding.ViewBindings;
import com.valnodex.ui.components.LoadingView;
import com.valnodex.ui.components.NoInternetConnectionLayout;

/**
 * Fields are final and assigned once, so an instance always reflects the tree it was bound from.
 */
public final class DiscoverFragmentBinding {
    /**
     * bind casts its argument to ConstraintLayout, so a root of another type fails with
     * ClassCastException after all child checks have passed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from the progress_bar ID and held as a ConstraintLayout, the type bind fetches it
     * with.
     */
    @NonNull
    public final ConstraintLayout progressBar;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LoadingView statusView;

    @NonNull
    public final NoInternetConnectionLayout noInternetView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    public DiscoverFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout progressBar, @NonNull LinearLayout contentContainer,
            @NonNull LoadingView statusView, @NonNull NoInternetConnectionLayout noInternetView,
            @NonNull Button actionButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.contentContainer = contentContainer;
        this.statusView = statusView;
        this.noInternetView = noInternetView;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; it only decides whether addView runs
        // below, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so on failure the root is already attached to parent.
        return bind(root);
    }

    @NonNull
    public static DiscoverFragmentBinding bind(@NonNull View rootView) {
        // Looks up every required child in order; the first missing one is reported by name.
        int id;
        // Every failed check breaks out of this block with id naming the view just sought,
        // bypassing the return.
        missingId: {
            // Checked first, so a layout missing discover_header reports that ID no matter what
            // else is absent.
            id = R.id.discover_header;
            ConstraintLayout discoverHeader = ViewBindings.findChildViewById(rootView, R.id.discover_header);
            if (discoverHeader == null) {
                break missingId;
            }

            // Required but not stored, so code needing this view must find it itself.
            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.content_container);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.status_view;
            LoadingView statusView = ViewBindings.findChildViewById(rootView, R.id.status_view);
            if (statusView == null) {
                break missingId;
            }

            // Also required without a field; it must exist even though the binding gives no access
            // to it.
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nested_scroll_view);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.no_internet_view;
            NoInternetConnectionLayout noInternetView = ViewBindings.findChildViewById(rootView, R.id.no_internet_view);
            if (noInternetView == null) {
                break missingId;
            }

            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all nine checks; the ConstraintLayout cast is the final point of
            // failure.
            return new DiscoverFragmentBinding((ConstraintLayout) rootView, progressBar,
                    contentContainer, statusView, noInternetView, actionButton, titleText);
        }
        // Only the first missing ID is reported, in check order. For example, if both error_text
        // and titleText are absent, error_text is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
