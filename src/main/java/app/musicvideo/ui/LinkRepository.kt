package app.musicvideo.ui

import com.valnodex.data.local.models.music_video.MusicVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The music videos screen's delete-file row (VideoMenuActionHandler): the video's file goes. */
class LinkRepository(
    private val viewModel: ObsaLinViewModel,
    private val video: MusicVideoEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument and the scope are unused; the delete runs in the caller's coroutine
     * context.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.downloadRepository.onDeleteVideoFile(video)
}
