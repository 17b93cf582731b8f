package app.search;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.valnodex.ui.views.base_fragments.search.SearchFragment;

/**
 * The paste button: puts the clipboard's text into the search field, which then searches it.
 */
public final class PasteLinkClickListener implements View.OnClickListener {
    public final SearchFragment fragment;

    public PasteLinkClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence text = clip.getItemAt(0).coerceToText(fragment.requireContext());
            fragment.getBinding().searchView.setText(text);
            fragment.getBinding().searchView.setSelection(text.length());
        }
    }
}
