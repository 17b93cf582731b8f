/*
 * Runs an album search when the search action fires on the search field, then hides the keyboard.
 * The search is a SearchAlbumsTask launched in the view model's scope on the default dispatcher,
 * carrying the field's current text.
 */
package app.albums;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.util.FileNameUtils;
import helpers.KeyboardHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final UserAlbumsFragment fragment;

    public SearchEditorActionListener(UserAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // 3 is the keyboard's search action
        if (i == 3) {
            UserAlbumsFragment fragment = this.fragment;
            UserAlbumsViewModel viewModel = fragment.getViewModel();
            String keyword = FileNameUtils.textOf(fragment.getBinding().searchInput);
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SearchAlbumsTask(keyword, viewModel, null));
            KeyboardHelper.hideKeyboard(fragment);
        }
        // Returning false leaves the action unconsumed, so the text view's own handling still
        // runs. Other action codes are ignored.
        return false;
    }
}
