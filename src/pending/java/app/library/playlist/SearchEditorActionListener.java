package app.library.playlist;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import util.FileNameUtils;
import util.KeyboardHelper;

/**
 * Runs the search when the keyboard search key is pressed, then hides the keyboard.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final UserPlaylistsFragment fragment;

    public SearchEditorActionListener(UserPlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            UserPlaylistsFragment fragment = this.fragment;
            UserPlaylistsViewModel viewModel = fragment.getViewModel();
            String keyword = FileNameUtils.textOf(fragment.getBinding().searchInput);
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            ja.a_2.f(viewModelScope, fl.b_2.k, new SearchPlaylistsContinuation(null, keyword, viewModel), 2);
            KeyboardHelper.hideKeyboard(fragment);
        }
        // Always returns false, so the event is never marked as handled here.
        return false;
    }
}
