/*
 * Holds typed references into the fragment_auth_method layout. inflate builds the tree and bind
 * checks seven IDs in a fixed order, so the layout must contain all seven. Five of them become
 * fields next to the root. A null result at any step aborts binding with a NullPointerException
 * that names the ID being sought. The root is cast to ConstraintLayout only after every lookup has
 * passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class AuthMethodBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout appLoadingLayout;

    public final MaterialButton buttonSignIn;

    /**
     * Declared as a plain View rather than a button type, so only View methods are available on it
     * without a cast.
     */
    public final View buttonSignUp;

    public final TextView changeLanguage;

    public final ConstraintLayout methodSelectionLayout;

    public AuthMethodBinding(ConstraintLayout rootView, ConstraintLayout appLoadingLayout,
            MaterialButton buttonSignIn, View buttonSignUp, TextView changeLanguage,
            ConstraintLayout methodSelectionLayout) {
        this.rootView = rootView;
        this.appLoadingLayout = appLoadingLayout;
        this.buttonSignIn = buttonSignIn;
        this.buttonSignUp = buttonSignUp;
        this.changeLanguage = changeLanguage;
        this.methodSelectionLayout = methodSelectionLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; parent only supplies layout parameters.
        // attachToParent set to true requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_auth_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthMethodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each search, so it always holds the ID of the view being
            // sought. If app_loading_layout and buttonSignIn resolve but buttonSignUp does not,
            // the break leaves id at R.id.buttonSignUp and the exception names that entry.
            id = R.id.app_loading_layout;
            ConstraintLayout appLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (appLoadingLayout == null) {
                break missingId;
            }

            id = R.id.buttonSignIn;
            MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
            if (buttonSignIn == null) {
                break missingId;
            }

            id = R.id.buttonSignUp;
            View buttonSignUp = ViewBindings.findChildViewById(rootView, id);
            if (buttonSignUp == null) {
                break missingId;
            }

            id = R.id.buttons_container;
            ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.buttons_guideline;
            Guideline buttonsGuideline = ViewBindings.findChildViewById(rootView, id);
            if (buttonsGuideline == null) {
                break missingId;
            }

            id = R.id.change_language;
            TextView changeLanguage = ViewBindings.findChildViewById(rootView, id);
            if (changeLanguage == null) {
                break missingId;
            }

            id = R.id.method_selection_layout;
            ConstraintLayout methodSelectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (methodSelectionLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, even though every child was found.
            return new AuthMethodBinding((ConstraintLayout) rootView, appLoadingLayout, buttonSignIn,
                    buttonSignUp, changeLanguage, methodSelectionLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
