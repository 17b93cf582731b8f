/*
 * Routes the disable through the manager's setEnabled, so the manager's enabled flag changes only
 * when the call succeeds and a failure is logged instead of thrown.
 */
package app.equalizer;

import android.media.audiofx.Equalizer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * [Function0] that disables [equalizer] when invoked.
 */
public final class DisableEqualizerAction implements Function0 {
    public DisableEqualizerAction(final EqualizerManager manager,
                                  final Equalizer equalizer) {
        this.manager = manager;
        this.equalizer = equalizer;
    }

    public final EqualizerManager manager;

    public final Equalizer equalizer;

    @Override
    public Object invoke() {
        manager.setEnabled(equalizer, false);
        return Unit.INSTANCE;
    }
}
