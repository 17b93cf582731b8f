/*
 * Only delegates to the view model's auth repository, which updates the last recorded IP.
 */
package app.mainactivity

class GetMyIpLambda(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.authRepository.updateLastIp()
    }
}
