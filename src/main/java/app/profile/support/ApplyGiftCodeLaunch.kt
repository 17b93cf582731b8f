package app.profile.support

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The gift-code job as VerificationCodeAction launches it: applyGiftCode (ApplyGiftCodeCoroutine.kt)
 * with the entered code; the continuation argument is unused.
 */
class ApplyGiftCodeCoroutine(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: ProfileViewModel,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored. The job is entirely applyGiftCode with the entered code.
     */
    override suspend fun invoke(scope: CoroutineScope) = applyGiftCode(viewModel, code)
}
