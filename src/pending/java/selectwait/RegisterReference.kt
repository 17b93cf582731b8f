package selectwait

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.OnTimeout
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

// Selects right away when the timeout is not positive, otherwise schedules the selection on the context's Delay.
@OptIn(InternalCoroutinesApi::class)
internal fun OnTimeout.register(select: SelectInstance<*>, ignoredParam: Any?) {
    // A zero or negative timeout selects during registration, without scheduling anything.
    if (timeMillis <= 0L) {
        select.selectInRegistrationPhase(Unit)
        return
    }
    val action = Runnable { select.trySelect(this@register, Unit) }
    select as SelectImplementation<*>
    val context = select.context
    // The scheduled timeout is disposed when the select completes, so a clause chosen earlier
    // cancels it.
    select.disposeOnCompletion(context.delay.invokeOnTimeout(timeMillis, action, context))
}
