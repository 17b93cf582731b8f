/*
 * Renders each ObsaLinState on the music video fragment and consumes its one-shot signals:
 * messages, loaded items, page failure, a video to stream, url failures and the purchase signal.
 * After handling a signal, it resets that field through uiState.update, so a later emission does
 * not repeat the action. Within one emission the blocks run in a fixed order. They use values
 * destructured before any reset.
 */
package app.musicvideo.ui

import android.content.Intent
import android.view.View
import com.valnodex.R
import com.valnodex.ui.views.activity_music_video_stream.StreamMusicVideoActivity
import com.valnodex.ui.views.base_fragments.music_videos.MusicVideoFragment
import app.playback.events.PlayerAction
import helpers.KeyboardHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import views.ViewUtils

class ObsaLinStateCollector(
    private val fragment: MusicVideoFragment,
) : FlowCollector<ObsaLinState> {
    override suspend fun emit(value: ObsaLinState) {
        // Destructuring is positional: a change to the field order of ObsaLinState silently
        // shifts these names.
        val (_, items, messageId, snackBarMsg, failed, _, _, _, itemToStream, failedToGetStreamUrl, failedToGetDownloadUrl, videoIdToDownload, showPurchase) =
            value
        val uiState = fragment.musicVideoViewModel.uiState

        // Either value triggers one message, and both are cleared together afterwards.
        if (snackBarMsg != null || messageId != null) {
            KeyboardHelper.showMessage(fragment, snackBarMsg, messageId)
            uiState.update { state ->
                state.copy(messageId = null, snackBarMsg = null)
            }
        }

        // An empty list leaves the adapter untouched, so the loading view stays until items or a
        // failure arrive.
        if (items.isNotEmpty()) {
            fragment.binding.loadingView.hide()
            // Replaces the adapter's content with the loaded videos
            fragment.videosAdapter.items.clear()
            fragment.videosAdapter.notifyItemRangeRemoved(0, fragment.videosAdapter.items.size)
            fragment.videosAdapter.items.addAll(items)
            fragment.videosAdapter.notifyDataSetChanged()
        }

        if (failed) {
            fragment.binding.loadingView.hide()
            // The error view is for a connected device; without a connection, the no-internet view
            // is shown instead.
            if (fragment.networkHelper.isConnected()) {
                ViewUtils.show(fragment.binding.errorView)
            } else {
                fragment.binding.noInternetConnection.visibility = View.VISIBLE
            }
            uiState.update { state ->
                state.copy(errorWhileLoadingPage = false)
            }
        }

        // Before the stream screen opens, playback is cleared through the shared view model, and
        // itemToStream is reset before the activity starts.
        itemToStream?.let {
            fragment.sharedViewModel.emitEvent(
                PlayerAction.OnClearAll(),
            )
            val intent = Intent(fragment.context, StreamMusicVideoActivity::class.java)
            intent.putExtra("item", it)
            uiState.update { state ->
                state.copy(itemToStream = null)
            }
            fragment.startActivity(intent)
            fragment.videosAdapter.clearLoadingItem()
        }

        if (failedToGetStreamUrl) {
            // A non-empty snackBarMsg from this same state picks the can't-play text; otherwise
            // the internet text is used.
            if (snackBarMsg?.isNotEmpty() == true) {
                KeyboardHelper.showMessage(fragment, R.string.cant_play_video)
            } else {
                KeyboardHelper.showMessage(fragment, R.string.internet_problem_try_again)
            }
            uiState.update { state ->
                state.copy(failedToGetUrlToStream = false)
            }
            fragment.videosAdapter.clearLoadingItem()
        }

        if (failedToGetDownloadUrl) {
            if (snackBarMsg?.isNotEmpty() == true) {
                KeyboardHelper.showMessage(fragment, R.string.cant_download_video)
            } else {
                KeyboardHelper.showMessage(fragment, R.string.internet_problem_try_again)
            }
            // Expects videoIdToDownload to be set together with the failure flag, as
            // DownloadUrlCollector does.
            fragment.videosAdapter.clearDownloading(videoIdToDownload!!)
            uiState.update { state ->
                state.copy(failedToGetUrlToDownload = false, videoIdToDownload = null)
            }
        }

        // A purchase signal resets the player through the shared view model and clears the
        // adapter's loading item.
        if (showPurchase) {
            fragment.sharedViewModel.emitEvent(
                PlayerAction.OnReset(),
            )
            uiState.update { state ->
                state.copy(showPurchase = false)
            }
            fragment.videosAdapter.clearLoadingItem()
        }
    }
}
