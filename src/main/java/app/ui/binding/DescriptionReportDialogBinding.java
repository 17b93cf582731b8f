/*
 * Wraps the views of the dialog_fragment_description_report layout so callers get typed references
 * to its card root, cancel and done buttons and description field without doing their own id
 * lookups. A caller either calls inflate, which builds the view tree and hands it to bind, or
 * calls bind on a tree it already has. bind finds each required child by id, throws on the first
 * one missing, and passes the views it found to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class DescriptionReportDialogBinding {
    @NonNull public final MaterialCardView root;
    @NonNull public final AppCompatButton cancelButton;
    @NonNull public final EditText description;
    @NonNull public final AppCompatButton doneButton;

    /**
     * bind calls this with views that have already passed its presence checks; each field is final
     * and set only here.
     */
    public DescriptionReportDialogBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatButton cancelButtonView, @NonNull EditText descriptionView, @NonNull AppCompatButton doneButtonView) {
        this.root = rootView;
        this.cancelButton = cancelButtonView;
        this.description = descriptionView;
        this.doneButton = doneButtonView;
    }

    @NonNull public MaterialCardView getRootLayout() { return root; }

    /**
     * Returns the same object as getRootLayout, typed as a plain View.
     */
    @NonNull public View getRoot() { return root; }

    @NonNull public static DescriptionReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return DescriptionReportDialogBinding.inflate(inflater, null, false);
    }

    @NonNull public static DescriptionReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching: inflate with true would return the parent
        // instead of the inflated root, and bind needs the root. Passing parent still lets the
        // root take layout parameters from it. When attachToParent is true, parent must not be
        // null or addView throws.
        View root = inflater.inflate(R.layout.dialog_fragment_description_report, parent, false);
        if (attachToParent) parent.addView(root);
        return DescriptionReportDialogBinding.bind(root);
    }

    @NonNull public static DescriptionReportDialogBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.cancel_btn; // <androidx.appcompat.widget.AppCompatButton>
        AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.description; // <EditText>
        EditText description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.done; // <androidx.appcompat.widget.AppCompatButton>
        AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
        if (doneButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // hint_txt and inputs_container are checked like the other ids, so a layout without either
        // of them makes bind throw, even though neither one is passed to the constructor.
        id = R.id.hint_txt; // <TextView>
        TextView hintTxt = ViewBindings.findChildViewById(rootView, id);
        if (hintTxt == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.inputs_container; // <androidx.constraintlayout.widget.ConstraintLayout>
        ConstraintLayout inputsContainer = ViewBindings.findChildViewById(rootView, id);
        if (inputsContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        return new DescriptionReportDialogBinding((MaterialCardView) rootView, cancelButton, description, doneButton);
    }

}
