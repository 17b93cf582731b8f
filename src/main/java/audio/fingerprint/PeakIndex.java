package audio.fingerprint;

import java.util.ArrayList;
import java.util.List;

/**
 * The peaks FingerprintExtractor finds, kept per frequency band (four bands), with the number of
 * samples they were taken from; RecognizeSongCoroutine writes them into the signature.
 */
public final class PeakIndex {
    public final int sampleCount;
    public final List<FrequencyPeak>[] bands;

    @SuppressWarnings("unchecked")
    public PeakIndex(int sampleCount) {
        this.sampleCount = sampleCount;
        // Java can't create an array of a generic type, so a raw List[] is used under the
        // unchecked suppression.
        this.bands = new List[4];
        for (int i = 0; i < bands.length; i++) {
            bands[i] = new ArrayList<>();
        }
    }

    /**
     * Returns the array itself; changes through it change this index.
     */
    public List<FrequencyPeak>[] getPeaks() {
        return bands;
    }
}
