/*
 * Immutable value holding the equalizer's enabled flag, selected preset and gain list, compared
 * and hashed by all three fields so equal states can be detected.
 */
package app.equalizer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EqualizerState {

    public final boolean isEnabled;

    public final EqualizerPreset preset;

    public final List<Float> gains;

    public EqualizerState(boolean isEnabled, EqualizerPreset preset, List<Float> gains) {
        this.isEnabled = isEnabled;
        this.preset = preset;
        this.gains = gains;
    }

    public static EqualizerState copyWith(
            EqualizerState instance,
            boolean isEnabled,
            EqualizerPreset preset,
            List<Float> gains,
            int mask) {

        // Each set bit keeps the instance's field: bit 1 isEnabled, bit 2 preset, bit 4 gains;
        // clear bits take the argument. Example: mask 1, as applyPreset passes, keeps isEnabled
        // and replaces preset and gains.
        return new EqualizerState(
                ((mask & 1) != 0 ? instance.isEnabled : isEnabled),
                ((mask & 2) != 0 ? instance.preset : preset),
                ((mask & 4) != 0 ? instance.gains : gains)
        );
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof EqualizerState)) {
            return false;
        }

        EqualizerState equalizerState = (EqualizerState) obj;
        if (isEnabled != equalizerState.isEnabled) {
            return false;
        }

        if (preset != equalizerState.preset) {
            return false;
        }

        // Intrinsics.areEqual treats two null lists as equal and otherwise calls the list's
        // equals, comparing element by element.
        if (!Intrinsics.areEqual(gains, equalizerState.gains)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(isEnabled);
        result = result * 31 + preset.hashCode();
        // The gains list's own hashCode joins the result, in step with the list equality used in
        // equals.
        return result * 31 + gains.hashCode();
    }

    @Override
    public String toString() {
        return "EqualizerState(isEnabled=" + isEnabled + ", preset=" + preset + ", gains=" + gains
                + ")";
    }
}
