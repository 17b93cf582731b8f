/*
 * Continuation frame for SelectImplementation.doSelectSuspend that holds the select, a resume
 * label and the latest result. When the frame resumes, invokeSuspend stores the result, flags the
 * label and calls doSelectSuspend again with this frame, so it can continue from the saved step.
 */
package selectwait;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import continuation.ContinuationBase;
import continuation.DebugMetadata;

/**
 * Continuation state of SelectImplementation.doSelectSuspend.
 */
@DebugMetadata(
        c = "kotlinx.coroutines.selects.SelectImplementation",
        f = "Select.kt",
        l = {450, 453},
        m = "doSelectSuspend",
        v = 1
)
public final class SelectSuspendState extends ContinuationBase {

    public final SelectImplementation<Object> select;
    public int label;
    public Object result;

    public SelectSuspendState(SelectImplementation select, ContinuationBase uCont) {
        super(uCont);
        this.select = select;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed, while the low bits still hold the step to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        AtomicReferenceFieldUpdater updater = SelectImplementation.FIELD_UPDATER;
        return this.select.doSelectSuspend(this);
    }
}
