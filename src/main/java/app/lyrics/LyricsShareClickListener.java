/*
 * Action 0 closes a SongInfoFragment without reporting any option. Any other value sends a
 * LyricsFragment's full lyrics to its onLyricsSelected callback and dismisses it.
 */
package app.lyrics;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialog.LyricsFragment;

import com.valnodex.data.local.dao.TextCallback;

public final class LyricsShareClickListener implements View.OnClickListener {

    public final int action;
    public final DialogFragment fragment;

    public LyricsShareClickListener(DialogFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((SongInfoFragment) fragment).dismiss();
                return;
            default:
                {
                    LyricsFragment lyricsFragment = (LyricsFragment) fragment;
                    TextCallback callback = lyricsFragment.onLyricsSelected;
                    String fullLyrics = lyricsFragment.lyricsResult.getFullLyrics();
                    // A null full-lyrics value becomes an empty string before the callback runs,
                    // and the callback is invoked before the dialog is dismissed.
                    callback.invoke(fullLyrics == null ? "" : fullLyrics);
                    lyricsFragment.dismiss();
                    return;
                }
        }
    }
}
