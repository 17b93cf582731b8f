package app.search.allresult

import app.repository.InsertMusicVideoToLibraryCoroutine
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.base_fragments.search.all_result.DeepSearchAllResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/* The deep search's video menu rows as MusicVideoActionHandler launches them in the screen's lifecycle scope. */

/** Delete file: the video's file goes. */
class DeleteVideoFileTask(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val video: MusicVideoEntity,
    private val fragment: DeepSearchAllResultFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The body is a single repository call, run in the scope the handler launches it in. The
     * completion argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.downloadRepository.onDeleteVideoFile(video)
}

/** Add to library: the server's library, then the stored row. */
class AddVideoToLibraryTask(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val video: MusicVideoEntity,
    private val fragment: DeepSearchAllResultFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * InsertMusicVideoToLibraryCoroutine is built and invoked at once, so its work finishes within
     * this task.
     */
    override suspend fun invoke(scope: CoroutineScope) = InsertMusicVideoToLibraryCoroutine(fragment.downloadRepository, video)()
}

/** Delete from library: the server's library, then the stored row. */
class DeleteVideoFromLibraryTask(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val video: MusicVideoEntity,
    private val fragment: DeepSearchAllResultFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The server's library is toggled before the stored row is deleted. If the toggle throws, the
     * delete never runs and the row stays.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.downloadRepository.fileHelper.toggleVideoInLibrary(video.videoId)
        fragment.downloadRepository.musicVideoDao.deleteMusicVideo(video)
    }
}
