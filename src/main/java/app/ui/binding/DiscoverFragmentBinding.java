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
 * Binding for the discover screen, whose root is a ConstraintLayout.
 */
public final class DiscoverFragmentBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout errorView;

    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final NoInternetConnectionLayout noInternetConnection;

    @NonNull
    public final Button retryBtn;

    @NonNull
    public final TextView title;

    public DiscoverFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout errorView, @NonNull LinearLayout itemsContainer,
            @NonNull LoadingView loadingView, @NonNull NoInternetConnectionLayout noInternetConnection,
            @NonNull Button retryBtn, @NonNull TextView title) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.itemsContainer = itemsContainer;
        this.loadingView = loadingView;
        this.noInternetConnection = noInternetConnection;
        this.retryBtn = retryBtn;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and is only added to the parent when attachToParent is true,
     * so it is never added twice.
     */
    @NonNull
    public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when parent is null and attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverFragmentBinding bind(@NonNull View rootView) {
        // Looks up every required child in order; the first missing one is reported by name.
        int id;
        missingId: {
            // The header, error text and scroll view are required even though the binding does not
            // keep them. If any is missing, bind throws.
            id = R.id.discover_header;
            ConstraintLayout discoverHeader = ViewBindings.findChildViewById(rootView, R.id.discover_header);
            if (discoverHeader == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.error_view;
            ConstraintLayout errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.items_container;
            LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, R.id.items_container);
            if (itemsContainer == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nested_scroll_view);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.no_internet_connection;
            NoInternetConnectionLayout noInternetConnection = ViewBindings.findChildViewById(rootView, R.id.no_internet_connection);
            if (noInternetConnection == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            Button retryBtn = ViewBindings.findChildViewById(rootView, R.id.retry_btn);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
            // The cast runs only after every child has been found.
            return new DiscoverFragmentBinding((ConstraintLayout) rootView, errorView,
                    itemsContainer, loadingView, noInternetConnection, retryBtn, title);
        }
        // Only the first missing ID is reported, in check order. For example, if both error_text
        // and title are absent, error_text is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
