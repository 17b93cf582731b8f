package app.equalizer;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Persists [EqualizerState] in a [SharedPreferences] and exposes it as a state flow.
 *
 * Gains saved while the CUSTOM preset is selected are also stored under a separate key so they can be
 * restored when the custom preset is reselected.
 */
public final class EqualizerSettings {

    /**
     * @param preferences Backing shared preferences.
     */
    public EqualizerSettings(SharedPreferences preferences) {
        this.preferences = preferences;

        // An unknown or missing name falls back to FLAT below.
        final String presetName = preferences.getString("equalizer_preset", null);

        EqualizerPreset selected = null;
        for (final Object candidate : EqualizerPreset.presets) {
            if (Intrinsics.areEqual(((EqualizerPreset) candidate).name(), presetName)) {
                selected = (EqualizerPreset) candidate;
                break;
            }
        }

        EqualizerPreset chosenPreset = (selected == null ? EqualizerPreset.FLAT : selected);
        // Stored gains win over the preset curve, so customised curves survive a restart.
        final List<Float> storedGains = parseGains(preferences.getString("equalizer_gains", null));

        // Without valid stored gains, fall back to the preset's curve, or to Flat's when the preset has none.
        final List<Float> gains;
        if (storedGains != null) {
            gains = storedGains;
        } else {
            final List<Float> presetGains = chosenPreset.gains;
            if (presetGains != null) {
                gains = presetGains;
            } else {
                gains = EqualizerPreset.FLAT.gains;
                // FLAT is required to carry gains; a null here fails at construction.
                Intrinsics.checkNotNull(gains);
            }
        }

        final EqualizerState state = new EqualizerState(
                preferences.getBoolean("equalizer_enabled", false),
                chosenPreset,
                gains
        );

        mutableState = StateFlowKt.MutableStateFlow(state);
        this.state = FlowKt.asStateFlow(mutableState);
    }

    public final SharedPreferences preferences;

    public final MutableStateFlow<EqualizerState> mutableState;

    public final StateFlow<EqualizerState> state;

    /**
     * Persists the state so it can be restored on the next session. While [EqualizerPreset.CUSTOM] is
     * selected, the gains are also stored as the custom gains so they survive a switch to one of the
     * built-in presets.
     */
    public void saveState(EqualizerState state) {
        final SharedPreferences.Editor editor = preferences.edit()
                .putBoolean("equalizer_enabled", state.isEnabled)
                .putString("equalizer_preset", state.preset.name())
                .putString("equalizer_gains", CollectionsKt.joinToString(state.gains, ",", "", "", -1, "...", null));

        if (state.preset == EqualizerPreset.CUSTOM) {
            editor.putString("equalizer_custom_gains", CollectionsKt.joinToString(state.gains, ",", "", "", -1, "...", null));
        }

        // apply() writes asynchronously; the in-memory flow is already updated by callers.
        editor.apply();
    }

    /**
     * Applies a preset. Selecting [EqualizerPreset.CUSTOM] restores the stored custom gains; other presets
     * load their curve.
     */
    public void applyPreset(EqualizerPreset preset) {
        List<Float> gains = preset.gains;

        // Only CUSTOM has null gains in this flow.
        if (gains == null) {
            // CUSTOM: previously stored custom curve, else the current gains.
            final List<Float> customGains = parseGains(preferences.getString("equalizer_custom_gains", null));
            gains = customGains != null ? customGains : mutableState.getValue().gains;
        }

        final EqualizerState updated = EqualizerState.copyWith(
                mutableState.getValue(), false, preset, gains, 1
        );

        // The flow is set before saving, so observers see the change even if the write is delayed.
        mutableState.setValue(updated);
        saveState(updated);
    }

    /**
     * Parses a comma separated list of gains. Tokens that are not numbers are skipped; returns null on
     * missing input or when the number of parsed values is not six. Values are clamped to the supported
     * [-12, 12] range.
     */
    public static ArrayList<Float> parseGains(String raw) {
        if (raw == null) {
            return null;
        }

        final Iterable<String> tokens = StringsKt.split(raw, new String[]{","}, false, 0);
        final ArrayList<Float> values = new ArrayList<>();

        for (final String token : tokens) {
            Float parsed;

            try {
                // Tokens that are not numbers become null.
                parsed = StringsKt.toFloatOrNull(token);
            } catch (NumberFormatException e) {
                parsed = null;
            }

            if (parsed != null) {
                values.add(parsed);
            }
        }

        // Exactly six values are required, one per preset band; any other count discards the whole
        // string.
        if (values.size() != 6) {
            return null;
        }

        ArrayList<Float> clamped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
        for (final Float value : values) {
            // Out-of-range values are clamped, not rejected, e.g. 20 becomes 12.
            clamped.add(RangesKt.coerceIn((float) value, -12f, 12f));
        }

        return clamped;
    }
}
