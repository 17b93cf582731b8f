package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import app.util.FileNameUtils;
import helpers.KeyboardHelper;
import model.SearchType;

/**
 * Runs a deep search when the keyboard's search action is pressed.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    public SearchEditorActionListener(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is the IME search action; other actions are left to default handling.
        if (i == 3) {
            SearchFragment fragment = this.fragment;
            KeyboardHelper.hideKeyboard(fragment);
            String query = FileNameUtils.textOf(fragment.getBinding().searchView);
            // Queries of two characters or fewer are ignored, but the action still counts as
            // handled.
            if (query.length() > 2) {
                fragment.prepareForSearch();
                SearchViewModel.search$default(fragment.getSearchViewModel(), query, SearchType.Deep, null, 12);
            }
            return true;
        }
        return false;
    }
}
