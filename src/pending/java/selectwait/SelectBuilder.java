/*
 * Pairs the ClauseOwner running a select with a factory. Given a select instance and two values,
 * the factory returns the cancellation handler, which is called with a Throwable, a value and the
 * CoroutineContext. Both fields are fixed at construction.
 */
package selectwait;

import clauses.ClauseOwner;
import clauses.ClauseOwner$RegisterRef;
import clauses.ClauseOwner$ResultRef;
import clauses.OnCancellationFactory;

import context.CoroutineContext;

import functions.Function3;

import lang.Unit;

public final class SelectBuilder<Q> {

    public final ClauseOwner selectImpl;
    public final Function3<SelectInstance<?>, Object, Object, Function3<Throwable, Object, CoroutineContext, Unit>> onCancellation;

    public SelectBuilder(ClauseOwner selectImpl, OnCancellationFactory onCancellation) {
        ClauseOwner$RegisterRef registerRef = ClauseOwner$RegisterRef.INSTANCE;
        ClauseOwner$ResultRef resultRef = ClauseOwner$ResultRef.INSTANCE;
        this.selectImpl = selectImpl;
        this.onCancellation = onCancellation;
    }

}
