/*
 * Turns the search screen's video-row callbacks into actions: streaming a video online, playing a
 * listed video, opening an artist page, removing a download and showing an options sheet. Every
 * method works through the SearchFragment held in mFragment, using its scope, view models, adapter
 * and preferences. Background work is launched on mFragment.scope with Dispatchers.IO, and any UI
 * change is posted back with Dispatchers.Main. The Boolean results report whether an action was
 * started, not whether it finished.
 */
package app.search

import android.content.Intent
import androidx.navigation.fragment.findNavController
import extensions.showToast
import extensions.showToastRes
import screentime.AnalyticsLogger
import app.data.mapper.ArtistMapper
import app.listeners.MusicVideoStorageCallbacks
import app.media2.MediaType
import app.media2.StoragePermission
import storage.StorageLocation
import app.playback.events.PlayerAction
import app.util.Failure
import app.util.Success
import app.ui.listeners2.SongOptionsSheet
import extensions.navigateSafely
import com.valnodex.R
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity
import com.valnodex.ui.views.base_fragments.search.SearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.ellazo.GeneralError
import app.search.VideoMenuActionHandler as VideoOptionsListener
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SearchVideoListener(
    private val mFragment: SearchFragment
) : MusicVideoStorageCallbacks {

    /**
     * Offline it only toasts and returns false; online it returns true at once while the stream
     * URL is fetched in the background.
     */
    override fun isVideoDownloaded(item: MusicVideoEntity): Boolean {
        if (!mFragment.networkHelper.isConnected()) {
            mFragment.scope.launch(Dispatchers.Main) {
                mFragment.context?.showToast(mFragment.requireContext().getString(R.string.no_internet))
            }
            return false
        }
        mFragment.scope.launch(Dispatchers.IO) {
            when (val result = mFragment.searchViewModel.videoUseCases.fetchStreamUrl.fetch(item.videoId)) {
                is Success -> {
                    val streamUrl = result.value
                    // The item is changed and the activity started on Main; streamUrl is set
                    // before putExtra so the started activity receives it.
                    mFragment.scope.launch(Dispatchers.Main) {
                        item.streamUrl = streamUrl
                        mFragment.searchAdapter?.clearLoadingVideo()
                        mFragment.shazamViewModel.emitEvent(PlayerAction.OnClearAll())
                        val intent = Intent(mFragment.context, StreamMusicVideoActivity::class.java)
                            .putExtra("item", item)
                        mFragment.context?.startActivity(intent)
                    }
                }

                is Failure -> {
                    val error = result.error
                    mFragment.scope.launch(Dispatchers.Main) {
                        // The loading state is cleared on both success and failure.
                        mFragment.searchAdapter?.clearLoadingVideo()

                        when (error) {
                            is GeneralError.ApiError -> {
                                val code = error.errorId
                                // An errorId of 403 emits OnReset and shows no toast; any other
                                // error shows its message, falls back to showToastRes with the
                                // code, and shows nothing if both are null.
                                if (code == 403) {
                                    mFragment.shazamViewModel.emitEvent(PlayerAction.OnReset())
                                } else {
                                    val message = error.message
                                    if (message != null) {
                                        mFragment.showToast(message)
                                    } else if (code != null) {
                                        mFragment.showToastRes(code)
                                    }
                                }
                            }

                            is GeneralError.NetworkError -> {
                                mFragment.context?.showToastRes(R.string.check_network_connection)
                            }

                            is GeneralError.UnknownError -> {
                                mFragment.context?.showToastRes(R.string.cant_play_video)
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    override fun isVideoSaved(videoId: String): Boolean {
        if (mFragment.networkHelper.isConnected() ) {
            // Requires searchAdapter to be non-null whenever the device is online, since `!!`
            // throws otherwise.
            val item = mFragment.searchAdapter!!.items.filterIsInstance<MusicVideoEntity>().find {
                it.videoId == videoId
            }
            // Plays only when storage is Internal or the storage permission is granted, and the id
            // matches an adapter item; otherwise it returns false without a message.
            if ((mFragment.appPreference.storageType == StorageLocation.Internal || StoragePermission.hasStoragePermission(
                    mFragment.requireActivity())) && item != null
            ) {
                mFragment.shazamViewModel.playVideo(item)
                return true
            }
        } else {
            // Offline, a toast is shown and the method returns false.
            mFragment.context?.showToast(mFragment.requireContext().getString(R.string.no_internet))
        }
        return false
    }

    /**
     * Stores the artist name as the last one used, logs the built arguments with the current
     * searchMode, then navigates to the artist detail screen only from searchFragment.
     */
    override fun onVideoSaved(artistId: String, artistName: String, photo: String) {
        mFragment.searchViewModel.appPreference.setLastArtistName(artistName)
        val bundle = ArtistMapper.createArtistArgs(artistId, artistName, photo)
        AnalyticsLogger.putEvent(bundle, mFragment.searchMode)

        mFragment.findNavController().navigateSafely(
            currentDestinationId = R.id.searchFragment,
            actionId = R.id.artistDetailFragment,
            args = bundle
        )
    }

    override fun onVideoRemovedById(videoId: String) {
        // Does nothing if no download is stored for videoId; otherwise it deletes the file by
        // itemId and cancels the transfer by requestId.
        mFragment.scope.launch(Dispatchers.IO) {
            val download = mFragment.searchViewModel.downloadRepository.getDownload(videoId)
            if (download != null) {
                mFragment.searchViewModel.downloadRepository.deleteSongFile(download.itemId)
                mFragment.fetch.cancel(download.requestId)
            }
        }
    }

    override fun onVideoUpdated(item: MusicVideoEntity) {
        // The bold font depends on isFarsi, and the sheet's actions go to a VideoMenuActionHandler
        // that receives this listener.
        SongOptionsSheet(
            item,
            mFragment.appFonts.getBoldFontAlt(mFragment.appPreference.isFarsi),
            VideoOptionsListener(item, mFragment, this)
        ).show(mFragment.childFragmentManager)
    }

    /** The video menu's delete-file row (VideoMenuActionHandler): the video's file goes (saveVideo). */
    class SaveVideoCoroutine(
        private val fragment: SearchFragment,
        private val video: MusicVideoEntity,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope argument is ignored; the call runs in the caller's coroutine and ends in
         * downloadRepository.onDeleteVideoFile.
         */
        override suspend fun invoke(scope: CoroutineScope) = fragment.saveVideo(video)
    }
}
