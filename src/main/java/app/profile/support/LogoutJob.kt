package app.profile.support

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LogoutJob(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    /** As ProfileRefreshAction launches it (its completion is the launch's). */
    constructor(viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repository = viewModel.authRepository
        // Local tables are cleared only after the server logout succeeds, so a failed logout keeps
        // them with the session.
        if (repository.logout()) {
            repository.database.clearAllTables()
            // The session ends only when the repository reports a successful logout.
            viewModel.sessionManager.logout()
        }
    }
}
