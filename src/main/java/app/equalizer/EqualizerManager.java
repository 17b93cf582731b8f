package app.equalizer;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.util.Log;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Drives an Android framework [Equalizer] attached to the ExoPlayer's audio session, based on
 * [EqualizerSettings]: the preset gains are converted to equalizer band levels through a cubic spline over
 * the preset points.
 */
public final class EqualizerManager {

    /**
     * @param player    The ExoPlayer whose audio session is controlled.
     * @param settings  The settings that drive the equalizer state.
     */
    public EqualizerManager(ExoPlayer player, EqualizerSettings settings) {
        this.player = player;
        this.settings = settings;

        final CompletableJob supervisor = SupervisorKt.SupervisorJob(null);
        // Supervisor job keeps one failed coroutine from cancelling the others in this scope.
        this.scope = CoroutineScopeKt.CoroutineScope(supervisor.plus(Dispatchers.getMain()));

        // Re-attaches the equalizer whenever the player's audio session changes.
        playerListener = new Player.Listener() {
            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {
                // A new audio session means a new equalizer must be created; attachToSession
                // ignores a repeat of the current session.
                EqualizerManager.this.attachToSession(audioSessionId);
            }
        };
    }

    public final ExoPlayer player;

    public final EqualizerSettings settings;

    public final CoroutineScope scope;

    public final Player.Listener playerListener;

    public int sessionId;

    public Equalizer equalizer;
    public float[] bandCenterFreqs = new float[0];
    public short minLevel = -1500;
    public short maxLevel = 1500;
    public short[] bandLevels = new short[0];
    public boolean enabled;

    public Job applyJob;

    // Set when applying the band levels failed, forcing every band to be set on the next apply.
    public boolean needsBandUpdate;

    /**
     * Cancels pending band updates first so none touches the equalizer after it is released; state
     * is reset even when release throws.
     */
    public void release() {
        final Job job = applyJob;
        if (job != null) {
            job.cancel(null);
        }

        try {
            final AudioEffect currentEqualizer = equalizer;
            if (currentEqualizer != null) {
                currentEqualizer.release();
            }
        } catch (Exception e) {
            Log.w("EqualizerManager", "Unable to release equalizer", e);
        }

        equalizer = null;
        sessionId = 0;
        enabled = false;
    }

    /**
     * Follows the player's audio session (the current one now and, through playerListener, each new
     * one) and the settings' state.
     */
    public void attach() {
        player.addListener(playerListener);
        attachToSession(player.getAudioSessionId());
        SettingsFollowerKt.followSettings(this);
    }

    public void attachToSession(int newSessionId) {
        // Re-attaching to the same live session would needlessly recreate the effect and drop the
        // current levels.
        if (newSessionId == sessionId && equalizer != null) {
            return;
        }

        release();

        // Session 0 means no session, so the manager stays detached after releasing.
        if (newSessionId == 0) {
            return;
        }

        final Equalizer newEqualizer;
        try {
            // Priority 0 is the normal priority; creation can fail when the session is gone or
            // effects are unsupported.
            newEqualizer = new Equalizer(0, newSessionId);
        } catch (Exception e) {
            Log.w("EqualizerManager", "Unable to create equalizer for session " + newSessionId, e);
            return;
        }

        try {
            final short[] range = newEqualizer.getBandLevelRange();
            // Hardware range in millibels, used later to fit the computed gains.
            minLevel = range[0];
            maxLevel = range[1];

            final short bands = newEqualizer.getNumberOfBands();
            final float[] freqs = new float[bands];
            for (int i = 0; i < bands; i++) {
                // getCenterFreq reports milliHertz; dividing by 1000 gives Hz to match the preset
                // frequencies.
                freqs[i] = newEqualizer.getCenterFreq((short) i) / 1000f;
            }

            bandCenterFreqs = freqs;
            bandLevels = new short[bands];

            newEqualizer.setControlStatusListener(new ControlStatusListener(this));
        } catch (Exception e) {
            Log.w("EqualizerManager", "Unable to configure equalizer", e);
            // Released here because it is not yet stored in the field that release() frees.
            newEqualizer.release();
            return;
        }

        equalizer = newEqualizer;
        sessionId = newSessionId;
        // The effect starts disabled until applyState decides, so enabled follows only successful
        // setEnabled calls.
        enabled = false;

        applyState(settings.state.getValue());
    }

    public void applyState(EqualizerState state) {
        final Equalizer currentEqualizer = equalizer;
        if (currentEqualizer == null) {
            return;
        }

        // Cancel any pending band update so the last state change wins.
        final Job job = applyJob;
        if (job != null) {
            job.cancel(null);
        }

        if (state.isEnabled) {
            setBandLevels(currentEqualizer, computeBandLevels(state.gains), true);
            setEnabled(currentEqualizer, true);
        } else {
            // Disabling also zeroes every band so re-enabling starts from flat.
            setBandLevels(currentEqualizer, new short[bandLevels.length], true);
            setEnabled(currentEqualizer, false);
        }
    }

    public void setEnabled(Equalizer currentEqualizer, boolean isEnabled) {
        try {
            currentEqualizer.setEnabled(isEnabled);
            enabled = isEnabled;
        } catch (Exception e) {
            Log.w("EqualizerManager", "Unable to change equalizer state", e);
        }
    }

    public void setBandLevels(Equalizer currentEqualizer, short[] levels, boolean force) {
        try {
            // Set only the bands whose level changed, unless a full apply is forced or a previous apply
            // failed.
            for (int band = 0; band < levels.length; band++) {
                // levels must be as long as the current bandLevels; a shorter array leaves the
                // trailing bands untouched.
                if (force || needsBandUpdate || this.bandLevels[band] != levels[band]) {
                    currentEqualizer.setBandLevel((short) band, levels[band]);
                }
            }
            // Only reached when every band was set, so bandLevels reflects what the hardware
            // holds.
            bandLevels = levels;
            needsBandUpdate = false;
        } catch (Exception e) {
            // Re-apply every band on the next apply.
            needsBandUpdate = true;
            Log.w("EqualizerManager", "Unable to set equalizer band levels", e);
        }
    }

    /**
     * Samples the preset spline at the centers of the equalizer bands (log-interpolated across the preset
     * points), removes a preamp offset, scales the result to fit the equalizer's range and converts it to
     * millibels (clamped to the equalizer's range).
     */
    public short[] computeBandLevels(List<Float> gains) {
        final EqualizerPresets.CubicSpline spline = new EqualizerPresets.CubicSpline(gains);
        final float[] centerFreqs = bandCenterFreqs;

        final ArrayList<Float> target = new ArrayList<>(centerFreqs.length);
        for (int band = 0; band < centerFreqs.length; band++) {
            float position = 0f;
            final float freq = centerFreqs[band];
            final float[] freqs = EqualizerPresets.bandFrequencies;
            findPosition:
            {
                // Frequencies at or below 60 Hz map to position 0, at or above 15 kHz to 5;
                // between them the position is logarithmic, e.g. 1 kHz gives 3 and about 632 Hz
                // gives 3.5 between 400 Hz and 1 kHz.
                if (!(freq <= freqs[0])) {
                    if (!(freq >= freqs[5])) {
                        for (int point = 0; point < 5; point++) {
                            if (freq < freqs[point + 1]) {
                                position = point + (float) Math.log(freq / freqs[point])
                                        / (float) Math.log(freqs[point + 1] / freqs[point]);
                                break findPosition;
                            }
                        }
                    }
                    position = 5;
                }
            }
            target.add(spline.interpolate(position));
        }

        final Iterator<Float> iterator = target.iterator();
        Float maxGain;
        if (!iterator.hasNext()) {
            maxGain = null;
        } else {
            float max = iterator.next();
            while (iterator.hasNext()) {
                max = Math.max(max, iterator.next());
            }
            maxGain = max;
        }

        // Shift all bands down by half of the highest positive gain.
        final float offset = (maxGain != null ? maxGain : 0f);
        // Only positive peaks shift the curve; e.g. a max of 8 dB lowers every band by 4 dB, while
        // an all-negative curve is left as is.
        final float preamp = (offset < 0f ? 0f : offset) * 0.5f;

        // The argument is only a capacity hint.
        final ArrayList<Float> shifted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(target, 10));
        for (int band = 0; band < target.size(); band++) {
            shifted.add(target.get(band) - preamp);
        }

        // Scale all bands by one common factor so none exceeds the hardware range, preserving their shape.
        final float minGainCap = minLevel / 100f;
        final float maxGainCap = maxLevel / 100f;

        float attenuation = 1f;
        for (int band = 0; band < shifted.size(); band++) {
            final float value = shifted.get(band);
            // A cap of zero or less on a side is ignored so the ratio can never be zero or
            // negative.
            if (value > maxGainCap && maxGainCap > 0f) {
                // e.g. 20 dB against a 15 dB cap gives factor 0.75 for all bands.
                attenuation = Math.min(attenuation, maxGainCap / value);
            }

            if (value < minGainCap && minGainCap < 0f) {
                attenuation = Math.min(attenuation, minGainCap / value);
            }
        }

        final short[] levels = new short[shifted.size()];
        for (int i = 0; i < levels.length; i++) {
            // Gains in dB become millibels; the final clamp catches rounding past the range.
            final float scaled = shifted.get(i) * attenuation * 100f;
            levels[i] = (short) RangesKt.coerceIn(MathKt.roundToInt(scaled), minLevel, maxLevel);
        }
        return levels;
    }
}
