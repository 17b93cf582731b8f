package app.equalizer;

import java.util.Arrays;
import java.util.List;

/**
 * The equalizer presets its callers name: FLAT (every band at 0 dB) and CUSTOM, which has no curve
 * of its own (EqualizerSettings restores the stored custom gains for it).
 */
public enum EqualizerPreset {
    /**
     * Six zeros, one per band.
     */
    FLAT(Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f)),
    CUSTOM(null);

    /**
     * In declaration order, so index 0 is FLAT and index 1 is CUSTOM.
     */
    public static final List<EqualizerPreset> presets = Arrays.asList(values());

    /** One gain in dB per band of EqualizerPresets.bandFrequencies; null for CUSTOM. */
    public final List<Float> gains;

    EqualizerPreset(List<Float> gains) {
        this.gains = gains;
    }
}
