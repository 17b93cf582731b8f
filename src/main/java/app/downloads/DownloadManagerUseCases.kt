package app.downloads

/**
 * Groups the download-manager use cases.
 */
class DownloadManagerUseCases(val manageDownloads: ManageDownloads)
