package links;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valnodex.ui.views.activity_main.MainActivity;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;

import app.mainactivity.MainMiscJobsKt;

/**
 * The search screen's paste button (kind 1, the one its caller passes): a pasted app link (the
 * app's share link, open?item=, album=, artist= or playlist=) opens its item through MainActivity's
 * link handling; any other text goes into the search field, which then searches it.
 */
public final class PasteLinkClickListener implements View.OnClickListener {
    /** The app's own links (MenuActionHandler shares songs as APP_LINK + "?item=<id>"). */
    public static final String APP_LINK = "https://links.example/sparse/open";

    public final SearchFragment fragment;
    public final int kind;

    public PasteLinkClickListener(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // With an empty clipboard the search field is left unchanged.
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText also turns a URI or intent item into text.
            CharSequence text = clip.getItemAt(0).coerceToText(fragment.requireContext());
            // A shared text holds the link after the item's title: the link is looked for word by word.
            for (String word : text.toString().split("\\s+")) {
                // The "?" is required: a bare APP_LINK with no query is treated as search text.
                if (word.startsWith(APP_LINK + "?")) {
                    // Only the encoded query is passed on, e.g. "item=42" from APP_LINK +
                    // "?item=42".
                    Intent link = new Intent().putExtra("app_link", Uri.parse(word).getEncodedQuery());
                    MainMiscJobsKt.handleAppLink((MainActivity) fragment.requireActivity(), link);
                    return;
                }
            }
            // The whole clipboard text goes into the field, not a single word.
            fragment.getBinding().searchView.setText(text);
            // The caret goes to the end, so typing continues after the pasted text.
            fragment.getBinding().searchView.setSelection(text.length());
        }
    }
}
