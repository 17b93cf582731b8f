package app.repository

import com.valnodex.data.local.models.DownloadList
import com.valnodex.data.local.models.music_video.MusicVideoEntity

/**
 * Written from its caller (FetchVideoUrlAndDownload; missing): records the video's download before
 * its request is enqueued, as addSongToDownloads does for a song: the download-list row under the
 * request id (replacing an older one) and the downloaded-video entry the completion marks downloaded.
 */
suspend fun DownloadVideoContinuation(video: MusicVideoEntity, repository: DownloadRepository, requestId: Int) {
    // An earlier download of this video is deleted first, so the row under the new requestId
    // replaces it.
    if (repository.queryDownloadState(video.videoId)) {
        repository.deleteDownloadWithId(video.videoId, video.videoPath!!)
    }
    // downloadUrl and videoPath must be set. A null throws before the row is inserted, though an
    // older row may already be deleted.
    repository.insertDownload(
        DownloadList(video.videoId, "${video.artists} - ${video.title}", video.photo, video.downloadUrl!!, video.videoPath!!, requestId)
    )
    InsertDownloadedVideoLambda(video, repository)
}
