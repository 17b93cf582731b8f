package auth

import com.valnodex.ui.views.activity_auth.AuthMethodFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Run on the IO dispatcher when the auth screen opens after the server kicked this device: the
 * session is already cleared (AuthManager.logout), so the user's local library goes too.
 * (Written from its one caller: the fragment's injected AppDatabase is used for nothing else.)
 */
class HandleUserKickedAction(private val fragment: AuthMethodFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Blocking; Room rejects clearAllTables on the main thread, so this must stay on a
        // background dispatcher.
        fragment.appDatabase.clearAllTables()
    }
}
