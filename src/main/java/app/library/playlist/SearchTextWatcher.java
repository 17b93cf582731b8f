/*
 * Live search for the playlist search field. Each text change launches a playlist search with the
 * field's current text, unless the field carries a tag. The clear button is shown only while the
 * text is non-empty.
 */
package app.library.playlist;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.util.FileNameUtils;
import views.ViewUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchTextWatcher implements TextWatcher {
    public final UserPlaylistsFragment fragment;

    public SearchTextWatcher(UserPlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        UserPlaylistsFragment fragment = this.fragment;
        // Any non-null tag on searchInput skips the search launch; the clear-button update below
        // runs either way.
        if (fragment.getBinding().searchInput.getTag() == null) {
            UserPlaylistsViewModel viewModel = fragment.getViewModel();
            String keyword = FileNameUtils.textOf(fragment.getBinding().searchInput);
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            // Earlier launches are not cancelled here, so typing "abc" starts three searches, for
            // "a", "ab" and "abc".
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchPlaylistsContinuation(null, keyword, viewModel));
        }
        // Null or empty text, for example after the last character is deleted, hides the clear
        // button and returns early.
        if (charSequence == null || charSequence.length() == 0) {
            ViewUtils.hide(fragment.getBinding().clearSearch);
            return;
        }
        ViewUtils.show(fragment.getBinding().clearSearch);
    }
}
