/*
 * Lets the user pick a contiguous run of lyric lines. The selection is the inclusive range
 * rangeStart to rangeEnd, both -1 when nothing is selected; it starts at the first five lines or
 * fewer, and LyricRangeClickListener, attached to each row at bind, changes it and reports the new
 * count through onSelectionChanged. Rows inside the range get the selected background and white
 * text, the rest no background and dark text. getSelectedLyrics returns the lines currently in the
 * range.
 */
package app.lyrics2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnodex.R;

import app.ui.binding.SelectLyricItemBinding;
import app.ui.lyric.RangeSelectionCallback;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * SelectLyricAdapter for selecting and highlighting lyric lines.
 * Selection logic is separated and callback-driven.
 */
public final class SelectLyricAdapter extends RecyclerView.Adapter<SelectLyricAdapter.SelectLyricViewHolder> {
    /**
     * Not copied, and getSelectedLyrics returns a view of it, so changing this list after
     * construction affects both.
     */
    public final List<String> items;
    public final Typeface defaultTypeface;
    public final Typeface persianTypeface;
    public int rangeStart = 0;
    public int rangeEnd;

    public final RangeSelectionCallback onSelectionChanged;

    /**
     * Constructor for SelectLyricAdapter.
     * @param items List of lyric lines
     * @param defaultTypeface Typeface for non-Persian
     * @param persianTypeface Typeface for Persian
     * @param onSelectionChanged callback for selection changes
     */
    public SelectLyricAdapter(
            List<String> items,
            Typeface defaultTypeface,
            Typeface persianTypeface,
            RangeSelectionCallback onSelectionChanged
    ) {
        this.items = items;
        this.defaultTypeface = defaultTypeface;
        this.persianTypeface = persianTypeface;
        this.onSelectionChanged = onSelectionChanged;
        // Set initial range
        rangeEnd = Math.min(4, items.size() - 1);
        // The end was set to min(4, size - 1): 3 items give 2 and 10 give 4; an empty list gives
        // -1, so the start is set to -1 as well.
        if (items.isEmpty()) {
            rangeStart = -1;
            rangeEnd = -1;
        }
    }

    /** The selected lines, in order; empty when nothing is selected. */
    public List<String> getSelectedLyrics() {
        if (rangeStart == -1 || rangeEnd == -1) return java.util.Collections.emptyList();
        // subList excludes its end index, hence the +1; the result is a view backed by items, not
        // a copy.
        return items.subList(rangeStart, rangeEnd + 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SelectLyricViewHolder holder, int position) {
        String lyric = items.get(position);
        SelectLyricItemBinding binding = holder.binding;
        binding.lyricLine.setText(lyric);
        // Empty lines skip the first-character check and use defaultTypeface.
        boolean persian = lyric.length() > 0 && StringsKt.contains("اآبپتثجچحخدذرزژسشصضطظعقفغکگلمنوهی", lyric.charAt(0), false);
        binding.lyricLine.setTypeface(persian ? persianTypeface : defaultTypeface);
        // When both bounds are -1 no position is inside, since positions start at 0.
        if (position >= rangeStart && position <= rangeEnd) {
            binding.lyricLine.setBackgroundResource(R.drawable.bg_lyric_selected);
            binding.lyricLine.setTextColor(Color.WHITE);
        } else {
            binding.lyricLine.setBackground(null);
            binding.lyricLine.setTextColor(Color.parseColor("#111111"));
        }
        holder.itemView.setOnClickListener(new LyricRangeClickListener(this, holder));
    }

    @Override
    public SelectLyricViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_lyric, parent, false);
        return new SelectLyricViewHolder(view);
    }

    /**
     * ViewHolder for SelectLyricAdapter.
     */
    public static final class SelectLyricViewHolder extends RecyclerView.ViewHolder {
        public final SelectLyricItemBinding binding;

        public SelectLyricViewHolder(View view) {
            super(view);
            SelectLyricItemBinding bind = SelectLyricItemBinding.bind(view);
            this.binding = bind;
        }
    }
}
