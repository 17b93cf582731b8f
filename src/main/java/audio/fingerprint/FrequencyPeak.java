/*
 * Immutable record of one peak as the extractor builds it, compared and hashed by all three int
 * fields, so identical peaks from the same hop are equal.
 */
package audio.fingerprint;

/**
 * A spectrogram peak kept by the fingerprint extractor's neighbourhood filter.
 */
public final class FrequencyPeak {
    /**
     * Hop index of the frame the peak came from.
     */
    public final int fftPassNumber;
    /**
     * Clamped, scaled log power, 0..65535.
     */
    public final int peakMagnitude;
    /**
     * Frequency in 1/64 bin steps including the sub-bin offset, wrapped to 16 bits.
     */
    public final int correctedPeakFrequencyBin;
    public FrequencyPeak(int fftPassNumber, int peakMagnitude, int correctedPeakFrequencyBin) {
        this.fftPassNumber = fftPassNumber;
        this.peakMagnitude = peakMagnitude;
        this.correctedPeakFrequencyBin = correctedPeakFrequencyBin;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FrequencyPeak)) return false;
        FrequencyPeak otherPeak = (FrequencyPeak) other;
        if (this.fftPassNumber != otherPeak.fftPassNumber) return false;
        if (this.peakMagnitude != otherPeak.peakMagnitude) return false;
        if (this.correctedPeakFrequencyBin != otherPeak.correctedPeakFrequencyBin) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Field-by-field 31-multiplier combine over the same fields equals compares.
        int result = fftPassNumber;
        result  = 31 * result + peakMagnitude;
        result  = 31 * result + correctedPeakFrequencyBin;
        return result;
    }

    @Override
    public final String toString() {
        return "FrequencyPeak(fftPassNumber=" + this.fftPassNumber + ", peakMagnitude=" + this.peakMagnitude + ", correctedPeakFrequencyBin=" + correctedPeakFrequencyBin + ")";
    }
}
