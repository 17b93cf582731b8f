/*
 * Launches a fresh album search on every edit of the search field and toggles the clear button.
 * Each edit starts its own SearchAlbumsTask in the view model's scope on the default dispatcher;
 * earlier searches are not cancelled here.
 */
package app.albums;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelKt;

import app.util.FileNameUtils;
import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchTextWatcher implements TextWatcher {
    public final UserAlbumsFragment fragment;

    public SearchTextWatcher(UserAlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        UserAlbumsFragment fragment = this.fragment;
        // The tag is set while the fragment is paused, so restored text does not start a search.
        if (fragment.getBinding().searchInput.getTag() == null) {
            UserAlbumsViewModel viewModel = fragment.getViewModel();
            String keyword = FileNameUtils.textOf(fragment.getBinding().searchInput);
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SearchAlbumsTask(keyword, viewModel, null));
        }
        // i3 is the number of characters the edit inserted. Clearing "abc" replaces 3 with 0, so
        // the button hides; typing one letter gives 1 and shows it.
        if (i3 == 0) {
            ViewUtils.hide(fragment.getBinding().clearSearch);
            return;
        }
        ViewUtils.show(fragment.getBinding().clearSearch);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
