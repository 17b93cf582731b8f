/*
 * Publishes the result of getAllDownloads into progressState for its observers.
 */
package app.repository

internal suspend fun updateBadgeCountCoroutine(repository: DownloadRepository) {
    val count = repository.getAllDownloads()
    repository.progressState.value = count
}
