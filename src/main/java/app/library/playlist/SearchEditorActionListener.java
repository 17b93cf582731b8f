/*
 * Handles the search key on the playlist search field. It reads the field's text, launches
 * SearchPlaylistsContinuation for that keyword on the IO dispatcher in the view model's scope,
 * then hides the keyboard.
 */
package app.library.playlist;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.util.FileNameUtils;
import helpers.KeyboardHelper;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final UserPlaylistsFragment fragment;

    public SearchEditorActionListener(UserPlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only IME_ACTION_SEARCH starts a search; every other editor action falls through
        // untouched.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            UserPlaylistsFragment fragment = this.fragment;
            UserPlaylistsViewModel viewModel = fragment.getViewModel();
            // The keyword is read from the field when the key is pressed.
            String keyword = FileNameUtils.textOf(fragment.getBinding().searchInput);
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchPlaylistsContinuation(null, keyword, viewModel));
            KeyboardHelper.hideKeyboard(fragment);
        }
        // Returns false even after handling, so the action is not reported as consumed and the
        // framework's default handling may still run.
        return false;
    }
}
