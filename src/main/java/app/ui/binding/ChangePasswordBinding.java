/*
 * Gives typed access to dialog_fragment_change_password, whose root is a MaterialCardView. inflate
 * builds the tree and bind resolves eight IDs in a fixed order: the cancel and change buttons,
 * three password inputs, an icon, an inputs container and a title. Six of them become final fields
 * alongside the root. icon and inputs_container must also exist, or binding fails. The first
 * absent ID ends binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class ChangePasswordBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final MaterialButton cancel;

    public final MaterialButton changePassword;

    public final AppCompatEditText confirmNewPasswordInput;

    public final AppCompatEditText newPasswordInput;

    public final AppCompatEditText oldPasswordInput;

    public final TextView title;

    /**
     * Stores the references as given, with no null checks. Only the bind path guarantees that each
     * field is non-null and comes from the same view tree.
     */
    public ChangePasswordBinding(MaterialCardView rootView, MaterialButton cancel,
            MaterialButton changePassword, AppCompatEditText confirmNewPasswordInput,
            AppCompatEditText newPasswordInput, AppCompatEditText oldPasswordInput, TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.changePassword = changePassword;
        this.confirmNewPasswordInput = confirmNewPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.oldPasswordInput = oldPasswordInput;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only contributes layout parameters. When
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.dialog_fragment_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangePasswordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order written and stop at the first failure, so only one missing ID
        // is ever reported. If both icon and title were absent, the exception would name icon,
        // because its check comes first.
        missingId: {
            id = R.id.cancel;
            MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.change_password;
            MaterialButton changePassword = ViewBindings.findChildViewById(rootView, id);
            if (changePassword == null) {
                break missingId;
            }

            id = R.id.confirm_new_password_input;
            AppCompatEditText confirmNewPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPasswordInput == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.inputs_container;
            LinearLayout inputsContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputsContainer == null) {
                break missingId;
            }

            id = R.id.new_password_input;
            AppCompatEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }

            id = R.id.old_password_input;
            AppCompatEditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordInput == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a MaterialCardView, which matches the
            // return type of getRoot. Arguments follow the constructor's parameter order, which
            // here also matches the field order.
            return new ChangePasswordBinding((MaterialCardView) rootView, cancel, changePassword,
                    confirmNewPasswordInput, newPasswordInput, oldPasswordInput, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
