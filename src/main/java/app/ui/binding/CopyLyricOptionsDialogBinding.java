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

/**
 * Holds the buttons of dialog_fragment_copy_lyric_options. The root is a MaterialCardView, not a
 * ConstraintLayout.
 */
public final class CopyLyricOptionsDialogBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final MaterialButton copyEnglishLyric;

    @NonNull
    public final MaterialButton copyFullLyric;

    @NonNull
    public final MaterialButton copyPersianLyric;

    public CopyLyricOptionsDialogBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialButton cancel,
            @NonNull MaterialButton copyEnglishLyric,
            @NonNull MaterialButton copyFullLyric,
            @NonNull MaterialButton copyPersianLyric) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.copyEnglishLyric = copyEnglishLyric;
        this.copyFullLyric = copyFullLyric;
        this.copyPersianLyric = copyPersianLyric;
    }

    /**
     * buttonsContainer and copyHint must exist but are not exposed. Removing either from the
     * layout makes every bind fail even though no field refers to them. The views are checked in
     * order, and the first missing one is the one named in the exception.
     */
    public static CopyLyricOptionsDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.buttons_container;
            ConstraintLayout buttonsContainer =
                (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer != null) {
                id = R.id.cancel;
                MaterialButton cancel =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (cancel != null) {
                    id = R.id.copy_english_lyric;
                    MaterialButton copyEnglishLyric =
                        (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (copyEnglishLyric != null) {
                        id = R.id.copy_full_lyric;
                        MaterialButton copyFullLyric =
                            (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (copyFullLyric != null) {
                            id = R.id.copy_hint;
                            TextView copyHint =
                                (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (copyHint != null) {
                                id = R.id.copy_persian_lyric;
                                MaterialButton copyPersianLyric =
                                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                if (copyPersianLyric != null) {
                                    // The cast throws ClassCastException if the layout root is not
                                    // a MaterialCardView.
                                    return new CopyLyricOptionsDialogBinding(
                                        (MaterialCardView) rootView
                                        , cancel
                                        , copyEnglishLyric
                                        , copyFullLyric
                                        , copyPersianLyric);
                                }
                                else {
                                    // missing copyPersianLyric
                                    break missingId;
                                }
                            }
                            else {
                                // missing copyHint
                                break missingId;
                            }
                        }
                        else {
                            // missing copyFullLyric
                            break missingId;
                        }
                    }
                    else {
                        // missing copyEnglishLyric
                        break missingId;
                    }
                }
                else {
                    // missing cancel
                    break missingId;
                }
            }
            else {
                // missing buttonsContainer
            }
        }
        // id is left at the first lookup that returned null, so the message names exactly one
        // missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CopyLyricOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly, and parent only supplies layout params. With
     * attachToParent true the parent must not be null.
     */
    public static CopyLyricOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_copy_lyric_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull public MaterialCardView getRoot() {
        return rootView;
    }
}
