/*
 * Handles two clicks, chosen by action. 0 reports "lastReleases" through a SongInfoFragment's
 * sourceCallback and closes it; any other value sends a LyricsFragment's lyrics to its
 * onLyricsSelected callback and closes that dialog.
 */
package app.lyrics;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.dialog.LyricsFragment;

import com.valnodex.data.local.dao.TextCallback;

public final class LyricsClickListener implements View.OnClickListener {

    public final int action;
    public final DialogFragment fragment;

    public LyricsClickListener(DialogFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                {
                    SongInfoFragment songInfoFragment = (SongInfoFragment) fragment;
                    songInfoFragment.sourceCallback.invoke("lastReleases");
                    songInfoFragment.dismiss();
                    return;
                }
            default:
                {
                    LyricsFragment lyricsFragment = (LyricsFragment) fragment;
                    TextCallback callback = lyricsFragment.onLyricsSelected;
                    String lyrics = lyricsFragment.lyricsResult.getLyrics();
                    // A null lyrics value is sent as an empty string, so the callback never
                    // receives null; it runs before the dialog is dismissed.
                    callback.invoke(lyrics == null ? "" : lyrics);
                    lyricsFragment.dismiss();
                    return;
                }
        }
    }
}
