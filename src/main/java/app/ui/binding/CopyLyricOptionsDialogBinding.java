/*
 * Wraps the views of the copy-lyric options dialog layout in typed, non-null fields so callers
 * skip repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id and either builds the binding from the card root and
 * four buttons or throws an exception naming the first id it could not find. The fields are final
 * and refer to the views inside the inflated tree, so changes made through them show on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class CopyLyricOptionsDialogBinding {
    /**
     * Root of the layout. bind casts the passed view to this card class only after every child
     * lookup has succeeded, so a layout with another top element fails with ClassCastException at
     * that point.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton copyEnglishLyricButton;

    @NonNull
    public final MaterialButton copyFullLyricButton;

    @NonNull
    public final MaterialButton copyPersianLyricButton;

    /**
     * Stores the views without checking them; bind is the path that makes sure each argument was
     * actually found in the tree.
     */
    public CopyLyricOptionsDialogBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton copyEnglishLyricButton,
            @NonNull MaterialButton copyFullLyricButton,
            @NonNull MaterialButton copyPersianLyricButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.copyEnglishLyricButton = copyEnglishLyricButton;
        this.copyFullLyricButton = copyFullLyricButton;
        this.copyPersianLyricButton = copyPersianLyricButton;
    }

    /**
     * Looks up six ids in a fixed order, nested so that each lookup runs only after the previous
     * one found its view. buttons_container and copy_hint must be present for the bind to succeed
     * even though the binding keeps no field for them.
     */
    public static CopyLyricOptionsDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check jumps out of this labeled block to the throw below, and id still
        // holds the id that failed. Example: if copy_full_lyric_button is absent, id was last set
        // to R.id.copy_full_lyric_button, so that name is reported.
        missingId:
        {
            id = R.id.buttons_container;
            // Each result is cast to the expected class, so a view of another class under this id
            // raises ClassCastException rather than the missing-view error.
            ConstraintLayout buttonsContainer =
                (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            // The outermost else needs no break, because leaving the block through its end reaches
            // the same throw.
            if (buttonsContainer != null) {
                id = R.id.cancel_button;
                MaterialButton cancelButton =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = R.id.copy_english_lyric_button;
                    MaterialButton copyEnglishLyricButton =
                        (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (copyEnglishLyricButton != null) {
                        id = R.id.copy_full_lyric_button;
                        MaterialButton copyFullLyricButton =
                            (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (copyFullLyricButton != null) {
                            id = R.id.copy_hint;
                            TextView copyHint =
                                (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (copyHint != null) {
                                id = R.id.copy_persian_lyric_button;
                                MaterialButton copyPersianLyricButton =
                                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                if (copyPersianLyricButton != null) {
                                    return new CopyLyricOptionsDialogBinding(
                                        (MaterialCardView) rootView
                                        , cancelButton
                                        , copyEnglishLyricButton
                                        , copyFullLyricButton
                                        , copyPersianLyricButton);
                                }
                                else {
                                    // missing copyPersianLyricButton
                                    break missingId;
                                }
                            }
                            else {
                                // missing copyHint
                                break missingId;
                            }
                        }
                        else {
                            // missing copyFullLyricButton
                            break missingId;
                        }
                    }
                    else {
                        // missing copyEnglishLyricButton
                        break missingId;
                    }
                }
                else {
                    // missing cancelButton
                    break missingId;
                }
            }
            else {
                // missing buttonsContainer
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CopyLyricOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CopyLyricOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from it, and false
        // keeps the root from being attached here.
        View root = inflater.inflate(R.layout.dialog_fragment_copy_lyric_options, parent, false);
        // When attachToParent is true, parent must not be null or addView throws; the one-argument
        // overload avoids this by passing null with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the rootView card, typed as the card class rather than as a plain View.
     */
    @NonNull public MaterialCardView getRoot() {
        return rootView;
    }
}
