/*
 * A no-argument callback that turns on showPurchase in the view model's UI state flow and leaves
 * every other field of the current state unchanged.
 */
package app.musicvideo.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShowPurchaseAction implements Function0 {
    public final ObsaLinViewModel viewModel;

    public ShowPurchaseAction(ObsaLinViewModel obsaLinViewModel) {
        this.viewModel = obsaLinViewModel;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow stateFlow = this.viewModel.getUiState();
        Object value;
        // Retry until the current state is replaced by a copy that only turns showPurchase on.
        do {
            // Mask 4095 sets every bit from 1 to 2048, so copy keeps every field from the read
            // state and takes only the true showPurchase argument. compareAndSet compares by
            // equals, so a state changed by another writer in between makes it fail and loop
            // again.
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, ObsaLinState.copy((ObsaLinState) value, false, null, null, false, null, 0, null, false, false, null, true, 4095)));
        return Unit.INSTANCE;
    }
}
