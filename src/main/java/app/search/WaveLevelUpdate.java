/*
 * Main-thread runnable that turns one recorded chunk into a wave level between 0 and 1 and sets it
 * on the waves view. The level is the square root of the chunk's normalized peak, so quiet sounds
 * still move the view.
 */
package app.search;

import com.valnodex.ui.components.shazam.EvteLin;
import com.valnodex.ui.views.base_fragments.search.SearchFragment;
import kotlin.ranges.RangesKt;

/**
 * Sets the waves level from the peak amplitude of the recorded samples.
 */
public final class WaveLevelUpdate implements Runnable {
    public final SearchFragment fragment;
    public final short[] samples;
    public final int sampleCount;

    public WaveLevelUpdate(SearchFragment searchFragment, short[] sArr, int i) {
        fragment = searchFragment;
        samples = sArr;
        sampleCount = i;
    }

    @Override
    public final void run() {
        EvteLin view = fragment.getBinding().evteLin;
        int peak = 0;
        // Only the first sampleCount entries are scanned, because the array can be longer than the
        // last read.
        for (int index = 0; index < sampleCount; index++) {
            // Math.abs on a short promotes it to int, so -32768 becomes 32768 without overflow.
            int abs = Math.abs(samples[index]);
            if (abs > peak) {
                peak = abs;
            }
        }
        // For example, a peak of 8192 normalizes to 0.25, and its square root sets the level to
        // 0.5. The clamp keeps a peak of 32768 at exactly 1.
        view.setLevel((float) Math.sqrt(RangesKt.coerceIn(peak / 32768.0F, 0.0F, 1.0F)));
    }
}
