/*
 * Runs a suspend block as a two-step continuation built on h_2, which takes only the completion
 * and no context; the steps are the same as in SuspendBlockContextContinuation.
 */
package coroutinestart

import ck.h_2
import kotlin.coroutines.Continuation

class SuspendBlockContinuation(
    completion: Continuation<Any?>,
    val receiver: Continuation<*>,
    val block: Function2<Any?, Continuation<Any?>, Any?>
) : h_2(completion) {

    var label = 0

    // The first resume runs the block, the second one hands back its result
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        result.getOrThrow()
        // Passing this means that if the block suspends, its resume comes back here with label 1
        // and returns that result.
        return block.invoke(receiver, this)
    }
}
