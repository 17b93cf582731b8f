/*
 * Collects the view model's auth states on this fragment until the calling coroutine is cancelled.
 */
package app.register.viewmodel

import com.valnodex.ui.views.activity_auth.register.RegisterFragment

suspend fun RegisterFragment.observeAuthState() {
    (viewModel.value as RegisterViewModel).authStateFlow.collect(AuthStateCollector(this))
}
