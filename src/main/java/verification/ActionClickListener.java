/*
 * Handles clicks for two owners picked by type. Type 0 presses back through the activity of an
 * AccountVerificationFragment. Any other type reads the playlist title from a SimpleConfirmDialog
 * and confirms with it. The owner's runtime class must match the type, or the cast in onClick
 * throws ClassCastException.
 */
package verification;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.binding.CreatePlaylistDialogBinding;

import androidx.activity.OnBackPressedDispatcher;

import app.ui.dialog.SimpleConfirmDialog;

import app.util.FileNameUtils;

/**
 * Shared click handler: type 0 is a back press through the activity, and other types confirm the
 * playlist dialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set at construction and never changed: 0 selects back navigation and every other value
     * selects the dialog path.
     */
    public final int type;
    public final Fragment owner;

    public ActionClickListener(Fragment owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                AccountVerificationFragment fragment = (AccountVerificationFragment)this.owner;
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                // A fragment that is no longer attached has no activity, so the click then does
                // nothing.
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }

                return;
            }
            default: {
                SimpleConfirmDialog dialog = (SimpleConfirmDialog)this.owner;
                CreatePlaylistDialogBinding dialogBinding = dialog.binding;
                // An unset binding throws UninitializedPropertyAccessException naming "binding".
                if (dialogBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String name = FileNameUtils.textOf(dialogBinding.playlistTitle);
                // An empty title leaves the dialog open and calls nothing. For the title "Rock",
                // onConfirm receives "Rock" and the dialog is dismissed after that call.
                if (name.length() > 0) {
                    dialog.onConfirm.invoke(name);
                    dialog.dismiss();
                }

            }
        }
    }
}
