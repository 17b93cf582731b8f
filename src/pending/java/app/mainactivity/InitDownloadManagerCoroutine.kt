package app.mainactivity

class InitDownloadManagerCoroutine(
    private val viewModel: MainViewModel
) {
    suspend fun invokeSuspend() {
        // Registers a LiveListObserver on the viewModel's fetch instance, handing it the
        // viewModel.
        viewModel.fetch.getDownloads(LiveListObserver(viewModel))
    }
}
