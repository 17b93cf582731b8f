package app.register.viewmodel

import kotlinx.coroutines.CoroutineScope

/** The sign-up request the submit button launches in the view model's scope (written from its caller). */
class RegisterCall(
    private val viewModel: RegisterViewModel,
    private val email: String,
    private val password: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused. register runs in the caller's coroutine, and its result is
        // discarded.
        viewModel.register(email, password)
    }
}
