package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import views.ViewUtils;

/**
 * Shows the clear button only while the search field has text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        SearchFragment fragment = this.fragment;
        // A null sequence is treated the same as empty text, so the clear button stays hidden.
        if (charSequence == null || charSequence.length() == 0) {
            ImageView clearSearch = fragment.getBinding().clearSearch;
            ViewUtils.hide(clearSearch);
            return;
        }
        ImageView clearSearch = fragment.getBinding().clearSearch;
        ViewUtils.show(clearSearch);
    }
}
