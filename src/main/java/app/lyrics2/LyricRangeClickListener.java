/*
 * Updates the selected line range of a SelectLyricAdapter when a row is tapped, keeping the range
 * at most five lines, then redraws every row and reports the new line count to the adapter's
 * callback.
 */
package app.lyrics2;

import android.view.View;

public final class LyricRangeClickListener implements View.OnClickListener {
    public final SelectLyricAdapter adapter;
    public final SelectLyricAdapter.SelectLyricViewHolder holder;

    public LyricRangeClickListener(SelectLyricAdapter adapter, SelectLyricAdapter.SelectLyricViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        // Taps on a row without a valid bound position are ignored.
        if (position < 0 || position >= adapter.items.size()) return;
        int start = adapter.rangeStart;
        int end = adapter.rangeEnd;
        if (start == -1 || end == -1) {
            adapter.rangeStart = position;
            adapter.rangeEnd = position;
        } else {
            if (start <= position && position <= end) {
                // Tapped inside current range: shrink to just that line
                adapter.rangeStart = position;
                adapter.rangeEnd = position;
            } else if (position < start) {
                // Extend range backwards, but max 5 lines
                int newStart = position;
                // Range 2..6 tapped at 0 would span 7 lines, so it becomes 0..4, with the end also
                // capped at the last item.
                int newEnd = end;
                if ((newEnd - newStart + 1) <= 5) {
                    adapter.rangeStart = newStart;
                } else {
                    adapter.rangeStart = newStart;
                    adapter.rangeEnd = Math.min(adapter.items.size() - 1, newStart + 4);
                }
            } else {
                // Extend range forwards, but max 5 lines
                int newStart = start;
                // Range 2..4 tapped at 8 would span 7 lines, so it becomes 4..8, the five lines
                // ending at the tap.
                int newEnd = position;
                if ((newEnd - newStart + 1) <= 5) {
                    adapter.rangeEnd = newEnd;
                } else {
                    adapter.rangeStart = Math.max(0, newEnd - 4);
                    adapter.rangeEnd = newEnd;
                }
            }
        }
        // A range change can touch any rows, so all are rebound rather than only the changed ones.
        adapter.notifyDataSetChanged();
        int selectedCount = adapter.rangeStart != -1 && adapter.rangeEnd != -1 ? adapter.rangeEnd - adapter.rangeStart + 1 : 0;
        adapter.onSelectionChanged.invoke(selectedCount);
    }
}
