/*
 * Marks the download with this request id as failed, saves it and fires the completion callback if
 * one is set.
 */
package app.repository

suspend fun onDownloadFail(repository: DownloadRepository, downloadId: Int) =
    repository.getDownloadWithRequestId(downloadId)?.run {
        isFailed = true
        repository.updateDownload(this)
        repository.completionCallback?.invoke()
    }
