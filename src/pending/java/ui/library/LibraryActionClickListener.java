/*
 * Routes four clicks by kind, each casting the stored fragment to its own type. Kind 0 navigates
 * from a LibraryFragment to the download songs destination, kind 1 reports UnlikeSong and closes a
 * song menu, kind 2 submits a rename typed into SearchFragment2's dialog, and any other kind calls
 * toggle(false, false) on a PreviewCardFragment.
 */
package ui.library;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valnodex.R;
import com.valnodex.ui.views.base_fragments.library.LibraryFragment;

import app.ui.SearchFragment2;
import app.dialog.rationale.PreviewCardFragment;
import app.ui.binding.DialogFragmentChangeNameBinding;
import navigation.NavigationHelper;
import checks.Intrinsics;
import textutils.FileNameUtils;
import ui.hilt.SongActionDelegate;

public final class LibraryActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public LibraryActionClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LibraryFragment libraryFragment = (LibraryFragment) this.fragment;
                NavigationHelper.findNavController(libraryFragment).navigate(R.id.downloadSongsFragment, null);
                return;
            case 1:
                SongActionDelegate songActionDelegate = (SongActionDelegate) this.fragment;
                songActionDelegate.onAction.invoke(SongActionDelegate.Action.UnlikeSong);
                songActionDelegate.closeMenu();
                return;
            case 2:
                SearchFragment2 searchFragment2 = (SearchFragment2) this.fragment;
                DialogFragmentChangeNameBinding dialogFragmentChangeNameBinding = searchFragment2.binding;
                if (dialogFragmentChangeNameBinding != null) {
                    // The raw name is sanitized before the length check, so input that sanitizing
                    // empties counts as empty.
                    String sanitize = FileNameUtils.sanitize(dialogFragmentChangeNameBinding.newName);
                    // Empty names are ignored and the dialog stays open.
                    if (sanitize.length() > 0) {
                        // The listener receives the sanitized name, not the text as typed.
                        searchFragment2.listener.invoke(sanitize);
                        // A null dialog skips the hide, but the name has already been passed on.
                        Dialog dialog = searchFragment2.dialog;
                        if (dialog != null) {
                            dialog.hide();
                        }
                    }
                    return;
                }
                // Reached only when binding is null; no name is sanitized or sent.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                ((PreviewCardFragment) this.fragment).toggle(false, false);
                return;
        }
    }
}
