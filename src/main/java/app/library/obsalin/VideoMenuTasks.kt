package app.library.obsalin

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/* The library videos page's menu rows as MusicVideoActionHandler launches them in the view model's scope. */

/** Delete file: the stored file goes. */
class DeleteItemTask(
    private val viewModel: LibraryObsaLinViewModel,
    private val video: MusicVideoEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read; deleteFileAction runs in whatever context the launcher
     * gives.
     */
    override suspend fun invoke(scope: CoroutineScope) = deleteFileAction(viewModel, video)
}

/** Add to library: the server's library and the stored row. */
class AddToLibraryTask(
    private val viewModel: LibraryObsaLinViewModel,
    private val video: MusicVideoEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The server's library is changed first, so a throw here leaves the stored row unsaved.
        viewModel.videoRepository.toggleVideoInLibrary(video.videoId)
        viewModel.downloadRepository.saveVideoEntity(video)
    }
}

/** Delete from library: the video leaves the server's library and the stored list, which is read again. */
class DeleteFromLibraryTask(
    private val viewModel: LibraryObsaLinViewModel,
    private val video: MusicVideoEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reload starts only after the removal returns, so it reads the list without this
        // video.
        DeleteFromLibraryContinuation(viewModel, video).run()
        LoadObsaLinAction(viewModel, false).run()
    }
}
