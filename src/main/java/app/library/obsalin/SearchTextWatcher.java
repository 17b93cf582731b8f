/*
 * Keeps the library search in step with typing: each change to searchInput starts a search in the
 * view model and shows or hides the clear button. The before and after callbacks do nothing.
 */
package app.library.obsalin;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.FileNameUtils;

import views.ViewUtils;

public final class SearchTextWatcher implements TextWatcher {
    public final LibraryObsaLinFragment fragment;

    public SearchTextWatcher(LibraryObsaLinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // A non-null tag on searchInput turns off the live search for that change; the clear
        // button below is updated either way.
        if (this.fragment.getBinding().searchInput.getTag() == null) {
            LibraryObsaLinViewModel viewModel = this.fragment.getLibraryViewModel();
            viewModel.search(FileNameUtils.textOf(this.fragment.getBinding().searchInput));
        }

        // Per TextWatcher, count is the number of characters just inserted by this change, not the
        // length of the whole text.
        if (count == 0) {
            ViewUtils.hide(this.fragment.getBinding().clearSearch);
        } else {
            ViewUtils.show(this.fragment.getBinding().clearSearch);
        }

    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
