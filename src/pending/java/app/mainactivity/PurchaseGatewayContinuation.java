/*
 * Continuation that resumes MainViewModel.getPurchaseGateway. On resume it records the result,
 * marks its state, and calls getPurchaseGateway again with itself and null for the other two
 * arguments, returning whatever that call returns.
 */
package app.mainactivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.valnodex.ui.views.activity_main.MainViewModel", f = "MainViewModel.kt", l = 547, m = "getPurchaseGateway")
public final class PurchaseGatewayContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MainViewModel viewModel;

    public PurchaseGatewayContinuation(MainViewModel viewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets only bit 31 and keeps the lower bits, e.g. a state of 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.getPurchaseGateway(null, null, this);
    }
}
