/*
 * Sets showPurchase to true in the view model's UI state, keeps every other field, and returns
 * Unit.
 */
package app.library.obsalin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LibraryObsaLinResetAction implements Function0<Unit> {
    public final LibraryObsaLinViewModel viewModel;

    public LibraryObsaLinResetAction(LibraryObsaLinViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        while (true) {
            MutableStateFlow mutableStateFlow = this.viewModel.uiState;
            Object value = mutableStateFlow.getValue();
            // The loop retries until compareAndSet succeeds, so a state written concurrently is
            // never overwritten; mask 24575 keeps every field except bit 8192, showPurchase.
            if (mutableStateFlow.compareAndSet(value, LibraryObsaLinState.copy((LibraryObsaLinState) value, null, null, null, null, null, false, false, null, null, false, true, null, 24575))) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
