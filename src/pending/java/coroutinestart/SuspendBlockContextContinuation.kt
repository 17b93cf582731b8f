/*
 * Runs a suspend block as a two-step continuation with an explicitly given context: the first
 * resume calls the block with receiver, and the second returns the block's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutinestart

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendBlockContextContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val receiver: Continuation<*>
) : ContinuationImpl(completion, context) {

    var label = 0

    // The first resume runs the block, the second one hands back its result
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                // label is 2 once a result has been returned, so any further resume ends up here.
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        // A failure that the first resume carries is rethrown before the block ever runs.
        result.getOrThrow()
        return block.invoke(receiver, this)
    }
}
