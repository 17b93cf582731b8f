/*
 * Shows a list of synced lyric lines in a RecyclerView and restyles one line as the current line.
 * setLyrics replaces the list from an entity: synced lines fill the list, otherwise the full or
 * plain lyrics text goes to the callback's showPlainLyrics. Each bind draws a row in normal style,
 * picks a typeface from the line's first character, and attaches a click listener that sends the
 * line's time to onLyricSeek. highlightLine then changes only rows already on screen, tracking the
 * highlighted position in selectedIndex, which clearLyrics resets.
 */
package app.lyrics2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.R;
import com.valnodex.data.remote.responses.song.SongLyricsEntity;
import com.valnodex.data.remote.responses.song.SyncLyric;

import app.ui.binding.LyricItemBinding;
import android.view.LayoutInflater;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/**
 * Adapter for synced lyrics display.
 * Click seek logic is handled by {@link LyricLineClickListener}.
 */
public final class LyricsAdapter extends RecyclerView.Adapter<LyricsAdapter.LyricViewHolder> {

    public final float normalTextSize;
    public final float highlightTextSize;
    public final Typeface defaultTypeface;
    public final Typeface persianTypeface;
    /**
     * Set by setLyrics; null before that, in which case line clicks do nothing.
     */
    public LyricsCallback callback;
    public SongLyricsEntity entity;
    public final ArrayList<SyncLyric> lyrics = new ArrayList<>();
    /**
     * -1 means no line is highlighted; it moves only when the target row was on screen.
     */
    public int selectedIndex = -1;
    /**
     * Read at bind time only, so changing it affects rows as they are next bound.
     */
    public boolean sublineEnabled = true;

    public ArrayList<SyncLyric> getLyrics() {
        return lyrics;
    }

    public SongLyricsEntity getLyricsEntity() {
        // Returns entity reference
        return entity;
    }

    public LyricsAdapter(float normalTextSize, float highlightTextSize, Typeface defaultTypeface, Typeface persianTypeface) {
        this.normalTextSize = normalTextSize;
        this.highlightTextSize = highlightTextSize;
        this.defaultTypeface = defaultTypeface;
        this.persianTypeface = persianTypeface;
    }

    public SongLyricsEntity getLyricsEntityCopy() {
        // Returns entity reference
        return entity;
    }

    public void setSublineEnabled(boolean sublineEnabled) {
        this.sublineEnabled = sublineEnabled;
    }

    public boolean isSublineEnabled() {
        return sublineEnabled;
    }

    @Override
    public LyricViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lyric_layout, parent, false);
        return new LyricViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LyricViewHolder holder, int position) {
        LyricItemBinding binding = holder.binding;
        SyncLyric lyric = lyrics.get(holder.getBindingAdapterPosition());
        String line = lyric.getLine();
        // Null or empty lines clear the text; the typeface stays as the recycled view last had it.
        if (line != null && !line.isEmpty()) {
            // A first character from the fixed letter set selects persianTypeface; any other
            // selects defaultTypeface.
            boolean isPersian = StringsKt.contains("اآبپتثجچحخدذرزژسشصضطظعقفغکگلمنوهی", line.charAt(0), false);
            binding.lyric.setTypeface(isPersian ? persianTypeface : defaultTypeface);
            binding.lyric.setText(line);
        } else {
            binding.lyric.setText("");
        }
        TextView lyricSub = binding.lyricSub;
        TextView lyricText = binding.lyric;
        lyricSub.setTypeface(persianTypeface);
        if (lyric.getSubline() != null && sublineEnabled) {
            lyricSub.setText(lyric.getSubline());
            lyricSub.setVisibility(View.VISIBLE);
        } else {
            lyricSub.setVisibility(View.GONE);
            lyricSub.setText("");
        }
        Context context = holder.itemView.getContext();
        int secondaryColor = context.getColor(R.color.appOnBackgroundSecondaryTextColor);
        // Every bind resets the row to the secondary color and normal size, so a recycled row
        // never keeps an old highlight, and the highlighted row itself loses it when rebound until
        // highlightLine runs again.
        lyricText.setTextColor(secondaryColor);
        lyricText.setTypeface(lyricText.getTypeface(), Typeface.BOLD);
        lyricText.setTextSize(0, normalTextSize); // 0 = COMPLEX_UNIT_PX
        // A new listener per bind captures this line, so a click seeks to the line shown.
        lyricText.setOnClickListener(new LyricLineClickListener(lyric, this, holder));
    }

    @Override
    public int getItemCount() {
        return lyrics.size();
    }

    /**
     * Callback and entity are replaced before anything else; selectedIndex is not reset here,
     * unlike in clearLyrics.
     */
    public void setLyrics(SongLyricsEntity entity, LyricsCallback lyricsCallback) {
        callback = lyricsCallback;
        this.entity = entity;
        if (!lyrics.isEmpty()) {
            lyrics.clear();
            notifyDataSetChanged();
        }
        // Synced lines win over full lyrics, which win over plain lyrics; with none of them the
        // list just stays empty.
        if (entity.getSyncLyrics() != null && !entity.getSyncLyrics().isEmpty()) {
            lyrics.addAll(entity.getSyncLyrics());
            if (!lyrics.isEmpty()) {
                if (lyrics.size() > 1) {
                    // Only the second line's subline decides; a one-line list or a null second
                    // subline leaves the subline visibility as it was.
                    if (lyrics.get(1).getSubline() != null) {
                        lyricsCallback.setSublineVisibility(View.VISIBLE);
                    }
                }
            } else {
                lyricsCallback.setSublineVisibility(View.GONE);
            }
            notifyDataSetChanged();
        } else if (entity.getFullLyrics() != null) {
            lyricsCallback.showPlainLyrics(entity.getFullLyrics());
        } else if (entity.getLyrics() != null) {
            lyricsCallback.showPlainLyrics(entity.getLyrics());
        }
    }

    /**
     * Example: with rows 3 and 4 on screen, selectedIndex 3 and index 4, row 3 returns to normal
     * size and secondary color, row 4 gets highlightTextSize and the primary color, and
     * selectedIndex becomes 4.
     */
    public void highlightLine(RecyclerView recyclerView, int index) {
        if (index < 0)
            return;
        if (selectedIndex != index) {
            RecyclerView.ViewHolder prevHolder = recyclerView.findViewHolderForAdapterPosition(this.selectedIndex);
            // A previous row already off screen is left alone; binding restyles it when it
            // returns.
            if (prevHolder != null) {
                Context context = prevHolder.itemView.getContext();
                int secondaryColor = context.getColor(R.color.appOnBackgroundSecondaryTextColor);
                LyricViewHolder vh = ((LyricViewHolder) prevHolder);
                TextView lyricText = vh.binding.lyric;
                TextView lyricSub = vh.binding.lyricSub;
                lyricText.setTextColor(secondaryColor);
                lyricText.setTypeface(lyricText.getTypeface(), Typeface.BOLD);
                lyricText.setTextSize(0, normalTextSize);
                lyricSub.setTextColor(secondaryColor);
                lyricSub.setTypeface(lyricSub.getTypeface(), Typeface.BOLD);
            }
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
        // If the target row is not laid out, nothing changes and selectedIndex keeps its old
        // value, so a later call retries.
        if (holder != null) {
            Context context = holder.itemView.getContext();
            int primaryColor = context.getColor(R.color.appOnBackgroundTextColor);
            LyricViewHolder vh = ((LyricViewHolder) holder);
            TextView lyricText = vh.binding.lyric;
            TextView lyricSub = vh.binding.lyricSub;
            lyricText.setTextColor(primaryColor);
            lyricText.setTypeface(lyricText.getTypeface(), Typeface.BOLD);
            lyricText.setTextSize(0, highlightTextSize);
            lyricSub.setTextColor(primaryColor);
            lyricSub.setTypeface(lyricSub.getTypeface(), Typeface.BOLD);
            this.selectedIndex = index;
        }
    }

    public void clearLyrics() {
        lyrics.clear();
        this.selectedIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the screen showing lyrics; receives subline visibility, plain text when no
     * synced lines exist, and seek requests from line clicks.
     */
    public interface LyricsCallback {
        void setSublineVisibility(int visibility);
        void showPlainLyrics(String lyrics);
        void onLyricSeek(int position, long milliseconds);
    }

    public static final class LyricViewHolder extends RecyclerView.ViewHolder {
        public final LyricItemBinding binding;

        public LyricViewHolder(View itemView) {
            super(itemView);
            binding = LyricItemBinding.bind(itemView);
        }
    }
}
