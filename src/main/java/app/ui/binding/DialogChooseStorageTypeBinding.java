/*
 * Binds the storage-type chooser dialog layout and exposes its root and two card views. inflate
 * builds the layout and passes the root to bind. bind requires eleven child IDs to be present, in
 * a fixed order, and throws a NullPointerException naming the first absent one. Only the two cards
 * are kept; the other nine checked views must exist but cannot be reached through the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.valnodex.R;
import androidx.viewbinding.ViewBindings;

public final class DialogChooseStorageTypeBinding {
    /**
     * Kept as a plain View with no cast in bind, so any root type is accepted as long as the
     * required children are found beneath it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialCardView externalStorageBtn;

    @NonNull
    public final MaterialCardView internalStorageBtn;

    /**
     * Stores the references without checks; only bind guarantees that they came from a complete
     * layout.
     */
    public DialogChooseStorageTypeBinding(@NonNull View rootView,
            @NonNull MaterialCardView externalStorageBtn,
            @NonNull MaterialCardView internalStorageBtn) {
        this.rootView = rootView;
        this.externalStorageBtn = externalStorageBtn;
        this.internalStorageBtn = internalStorageBtn;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseStorageTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller decides later where the
        // returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseStorageTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attachment happens only through the explicit
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fragment_choose_storage_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree holding the required IDs, and the search skips rootView itself.
     */
    @NonNull
    public static DialogChooseStorageTypeBinding bind(@NonNull View rootView) {
        // Looks up every required child in order; the first missing one is reported by name.
        int id;
        // A failed check leaves the labeled block with id naming the view just sought, which skips
        // the constructor call.
        missingId: {
            // This text view is required but not stored, so removing it from the layout makes bind
            // fail even though no field depends on it.
            id = R.id.changeable_desc;
            TextView changeableDesc = ViewBindings.findChildViewById(rootView, R.id.changeable_desc);
            if (changeableDesc == null) {
                break missingId;
            }

            id = R.id.external_hint_txt_desc;
            TextView externalHintTxtDesc = ViewBindings.findChildViewById(rootView, R.id.external_hint_txt_desc);
            if (externalHintTxtDesc == null) {
                break missingId;
            }

            // The first of the two views that end up in fields; its check sits among the text
            // checks, so when several views are missing its position decides which ID is reported.
            id = R.id.external_storage_btn;
            MaterialCardView externalStorageBtn = ViewBindings.findChildViewById(rootView, R.id.external_storage_btn);
            if (externalStorageBtn == null) {
                break missingId;
            }

            id = R.id.external_storage_btn_tt;
            TextView externalStorageBtnTt = ViewBindings.findChildViewById(rootView, R.id.external_storage_btn_tt);
            if (externalStorageBtnTt == null) {
                break missingId;
            }

            id = R.id.external_storage_title;
            TextView externalStorageTitle = ViewBindings.findChildViewById(rootView, R.id.external_storage_title);
            if (externalStorageTitle == null) {
                break missingId;
            }

            id = R.id.hint_txt;
            TextView hintTxt = ViewBindings.findChildViewById(rootView, R.id.hint_txt);
            if (hintTxt == null) {
                break missingId;
            }

            id = R.id.internal_storage_btn;
            MaterialCardView internalStorageBtn = ViewBindings.findChildViewById(rootView, R.id.internal_storage_btn);
            if (internalStorageBtn == null) {
                break missingId;
            }

            id = R.id.internal_storage_btn_tt;
            TextView internalStorageBtnTt = ViewBindings.findChildViewById(rootView, R.id.internal_storage_btn_tt);
            if (internalStorageBtnTt == null) {
                break missingId;
            }

            id = R.id.internal_storage_hint_txt_desc;
            TextView internalStorageHintTxtDesc = ViewBindings.findChildViewById(rootView, R.id.internal_storage_hint_txt_desc);
            if (internalStorageHintTxtDesc == null) {
                break missingId;
            }

            id = R.id.internal_storage_title;
            TextView internalStorageTitle = ViewBindings.findChildViewById(rootView, R.id.internal_storage_title);
            if (internalStorageTitle == null) {
                break missingId;
            }

            id = R.id.storage_icon;
            ImageView storageIcon = ViewBindings.findChildViewById(rootView, R.id.storage_icon);
            if (storageIcon == null) {
                break missingId;
            }

            // Only the two cards are passed on; every other lookup served solely as a presence
            // check.
            return new DialogChooseStorageTypeBinding(rootView, externalStorageBtn, internalStorageBtn);
        }
        // id holds the ID whose lookup failed. For example, if only storage_icon is missing, all
        // ten earlier checks pass and the message names storage_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
