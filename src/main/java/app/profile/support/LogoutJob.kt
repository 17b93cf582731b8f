package app.profile.support

class LogoutJob(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val repository = viewModel.authRepository
        // Local tables are cleared before the server logout, so they are emptied even if logout
        // returns false.
        repository.database.clearAllTables()

        if (repository.logout()) {
            repository.database.clearAllTables()
            // The session ends only when the repository reports a successful logout.
            viewModel.sessionManager.logout()
        }
    }
}
