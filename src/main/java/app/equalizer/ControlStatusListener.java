/*
 * Audio effect callback that, when control of the effect is granted, launches an AttachCoroutine
 * on the manager's scope so the current settings are pushed to the equalizer again.
 */
package app.equalizer;

import android.media.audiofx.AudioEffect;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ControlStatusListener implements AudioEffect.OnControlStatusChangeListener {

    public final EqualizerManager manager;

    public ControlStatusListener(EqualizerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onControlStatusChange(AudioEffect effect, boolean controlGranted) {
        // Re-apply the current state once control of the effect is granted.
        if (controlGranted) {
            final EqualizerManager manager = this.manager;
            // Runs on the scope's main dispatcher with default start; losing control launches
            // nothing.
            BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AttachCoroutine(manager, null));
        }
    }
}
