package app.mainactivity

import app.repository.DownloadRepository

/** The downloaded video's row (path and file name) the copy row starts from (copySingleVideoToInternal). */
internal suspend fun DownloadRepository.getDownloadedVideo(videoId: String) = musicVideoDao.getDownloadedVideo(videoId)

/**
 * The video menus' share, move, copy and report rows, the same on every screen (the handlers'
 * cases 0, 5, 6 and 7: MusicVideoActionHandler, VideoMenuActionHandler, which wait in src/pending/java).
 */
fun MainViewModel.onVideoFileMenuItem(context: android.content.Context, video: com.valnodex.data.local.models.music_video.MusicVideoEntity, it: app.ui.listeners2.SongOptionsSheet.VideoMenuItem) {
    when (it) {
        // The row shows only for a downloaded video, so the path is there.
        app.ui.listeners2.SongOptionsSheet.VideoMenuItem.ShareFile ->
            app.media2.IntentUtils.shareVideo(context, video.videoPath!!, video.title + " by " + video.artists + " - Sparse")
        app.ui.listeners2.SongOptionsSheet.VideoMenuItem.MoveToExternal -> downloadVideo(video.videoId, video.title, video.artists, video.videoPath ?: "")
        app.ui.listeners2.SongOptionsSheet.VideoMenuItem.CopyToInternal -> copySingleVideoToInternal(video.videoId)
        app.ui.listeners2.SongOptionsSheet.VideoMenuItem.ReportIssue ->
            report(video.videoId, app.report.ui.VideoType.Videos, video.title, video.artists, video.photo)
        else -> Unit
    }
}
