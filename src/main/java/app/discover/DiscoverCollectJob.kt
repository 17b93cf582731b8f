package app.discover

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.data.mapper.PlaylistMapper
import app.ui.songs.PlaylistSectionView
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.ui.views.base_fragments.discover.DiscoverFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import views.ViewUtils

/**
 * Follows the view model's state while the view is started: loaded sections become playlist rows
 * in the content container (once per loaded state), a failure shows the no-internet view.
 */
class DiscoverCollectJob(
    private val fragment: DiscoverFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is not kept. The job holds only the fragment.
     */
    constructor(fragment: DiscoverFragment, completion: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        // flowWithLifecycle stops collecting below STARTED and starts again on return, so emit can
        // see a state it already drew. The identity check in StateCollector keeps that from
        // rebuilding the rows.
        fragment.getViewModel().uiStateFlow
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(StateCollector(fragment))
    }

    class StateCollector(private val fragment: DiscoverFragment) : FlowCollector<DiscoverState> {
        /**
         * Compared by identity, not equals: a new but equal state object still rebuilds the rows.
         */
        private var lastRendered: DiscoverState? = null

        override suspend fun emit(value: DiscoverState) {
            val binding = fragment.getBinding()
            // While loading, the progress bar and status view stay as they are.
            if (value.isLoading) return
            ViewUtils.hide(binding.progressBar)
            binding.statusView.hide()
            val entity = value.items
            if (value.failed || entity == null) {
                // A failure keeps any rows already shown. The no-internet view appears only over
                // an empty container.
                if (binding.contentContainer.childCount == 0) binding.noInternetView.show()
                return
            }
            // The rows are built once for each loaded state; the rendered state is remembered so a
            // repeated emission of the same object adds nothing.
            if (value === lastRendered) return
            lastRendered = value
            // Old rows go before new ones are added, so a new loaded state replaces the sections
            // instead of appending to them.
            binding.contentContainer.removeAllViews()
            val isFarsi = fragment.appPreference.isFarsi
            val typeface = fragment.appFonts.getBoldFont(isFarsi)
            for (section in entity.data) {
                // Sections without items, or of any type but playlist, add no row.
                val items = section.items ?: continue
                if (section.type != "playlist") continue
                val playlists = ArrayList<Playlist>()
                items.forEach { playlists.add(PlaylistMapper.toPlaylist(it.asJsonObject)) }
                val onClick = PlaylistClickHandler(1, fragment, DiscoverFragment::class.java, "onPlaylistClick",
                    "onPlaylistClick(Lcom/valnodex/data/local/models/playlist/Playlist;)V", 0)
                binding.contentContainer.addView(
                    PlaylistSectionView(fragment.requireContext(), isFarsi, section, playlists, typeface, fragment.appFonts, onClick)
                )
            }
        }
    }
}
