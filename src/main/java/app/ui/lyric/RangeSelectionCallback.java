package app.ui.lyric;

/**
 * Told by SelectLyricAdapter how many lines are selected after each tap (0 when none).
 */
public interface RangeSelectionCallback {
    /**
     * Called after every tap, including the one that clears the last line (0).
     */
    void invoke(int selectedCount);
}
