package app.lyrics2;

import android.view.View;

import com.valnodex.data.remote.responses.song.SyncLyric;

/**
 * Click listener for individual lyric lines.
 * Triggers seek to the corresponding playback position.
 */
public final class LyricLineClickListener implements View.OnClickListener {
    public final SyncLyric lyric;
    public final LyricsAdapter adapter;
    public final LyricsAdapter.LyricViewHolder holder;

    public LyricLineClickListener(SyncLyric lyric, LyricsAdapter adapter, LyricsAdapter.LyricViewHolder holder) {
        this.lyric = lyric;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The line's timestamp is read at click time; a line without one does nothing when tapped.
        Number milliseconds = lyric.getMilliseconds();
        if (milliseconds != null) {
            float seekPosition = milliseconds.floatValue();
            // The callback is set by setLyrics and may still be null, in which case the tap is
            // dropped.
            if (adapter.callback != null) {
                // Use the seek callback to request playback jump
                adapter.callback.onLyricSeek(holder.getBindingAdapterPosition(), (long) seekPosition);
            }
        }
    }
}
