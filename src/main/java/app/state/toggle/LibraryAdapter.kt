/*
 * Shows a mixed list of artists, albums, playlists, songs and music videos in one RecyclerView,
 * and keeps each row's download, loading and playing flags in step with events from song download
 * callbacks, the song repository, music-video callbacks and a Fetch download listener. The whole
 * list is replaced through setItems, setSearchResults or clearItems, which also reset
 * loadingPosition. The first two also rebuild the songs sublist that song holders receive. Event
 * handlers find a row by song id or video id, where a Fetch download's tag is compared with the
 * video id, change that model object in place while holding a lock on items, and redraw its row,
 * often with an "update" payload. The downloadStates map mirrors the same song flags for any song
 * that has an entry.
 */
package app.state.toggle

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.album.AlbumListAdapter
import app.core.AppFonts
import app.listeners.MusicVideoCallbacks
import app.listeners.SongDownloadCallbacks
import app.belvozo.LibraryMusicVideoAdapter
import app.repository.SongRepository
import app.search.DeleteItemRef
import app.search.SearchVideoListener
import app.listeners.SongPlaybackCallbacks as ActivityHost
import app.songlist.SongListAdapter
import com.valnodex.R
import com.valnodex.data.local.models.album.Album
import com.valnodex.data.local.models.artist.Artist
import com.valnodex.data.local.models.music_video.DownloadedVideos
import com.valnodex.data.local.models.music_video.MusicVideoEntity
import com.valnodex.data.local.models.playlist.Playlist
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.local.models.song.SongDownloadInfo
import com.tonyodev.fetch2.Error as DownloadError
import com.tonyodev.fetch2.FetchListener as DownloadListener
import com.tonyodev.fetch2.Download as DownloadTask
import java.util.concurrent.ConcurrentHashMap
import com.tonyodev.fetch2core.DownloadBlock
import ui.artist.UserArtistsAdapter
import model.SearchType
import app.playlist.ui.PlaylistAdapter
import app.model2.SongSetting

/**
 * Most constructor values are passed straight to the holders built in onCreateViewHolder.
 * showDownloadButton and imageLoader go to every real holder type. artistListener, albumListener
 * and playlistListener each go only to their own holder. moreListener goes to the artist, album
 * and playlist holders, player to song holders and videoListener to video holders.
 */
class LibraryAdapter(
    val player: ActivityHost,
    val videoListener: SearchVideoListener,
    val showDownloadButton: Boolean,
    val imageLoader: AppFonts,
    val artistListener: (Artist) -> Unit,
    val albumListener: (Album) -> Unit,
    val playlistListener: (Playlist) -> Unit,
    val moreListener: (Parcelable) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SongDownloadCallbacks, DownloadListener,
    SongRepository.Listener, MusicVideoCallbacks {

    /**
     * The backing list: adapter positions are indexes into it, and the event handlers use it as
     * their lock object.
     */
    val items = ArrayList<Parcelable>()
    /**
     * Holds only the Song entries of items, in their order; it is passed with every song row to
     * bind4.
     */
    var songs: List<Song> = ArrayList()
    /**
     * The adapter position of the video row that is loading, or -1 for none. It is set through the
     * lambda handed to each video holder.
     */
    var loadingPosition = -1
    /**
     * Passed to every artist, album and playlist bind; only setSearchResults changes it.
     */
    var searchType = SearchType.History
    /**
     * A single ready flag that all video holders read and write through the lambdas given in
     * onCreateViewHolder.
     */
    private var isReady = true
    /**
     * Keyed by song id. The handlers here only update entries that already exist, so a song
     * without an entry changes only its row.
     */
    private val downloadStates = ConcurrentHashMap<String, SongSetting>()
    /**
     * An index into the song-only sublist of items, not an adapter position; -1 means no index has
     * been resolved.
     */
    private var pendingSongIndex = -1


    override fun getItemCount(): Int = items.size

    /**
     * The numbers 0 to 4 must match the branches of onCreateViewHolder. Any other Parcelable gets
     * -1 and falls to the unsupported-layout holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Artist -> 0
            is Album -> 1
            is Playlist -> 2
            is Song -> 3
            is MusicVideoEntity -> 4
            else -> {
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast below is valid only because the holder was created for the view type of this
        // same item. Items of an unknown type hit no branch and bind nothing.
        val item = items[holder.bindingAdapterPosition]
        when (item) {
            is Artist -> (holder as UserArtistsAdapter.ArtistLinearViewHolder).bindArtist(item, searchType)
            is Album -> (holder as AlbumListAdapter.AlbumListViewHolder).bind2(item, searchType)
            is Playlist -> (holder as PlaylistAdapter.PreviewPlaylistViewHolder).bindPlaylist(item, searchType)
            is Song -> (holder as SongListAdapter.SongViewHolder).bind4(
                item,
                songs)

            is MusicVideoEntity -> (holder as LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder).bind3(
                item
            )
        }
    }

    /**
     * Every layout is inflated with attachToRoot false, because RecyclerView attaches row views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_artist_linear_layout, parent, false)
                UserArtistsAdapter.ArtistLinearViewHolder(
                    view, showDownloadButton, imageLoader,
                    artistListener, moreListener, true
                )
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_album_linear_layout, parent, false)
                AlbumListAdapter.AlbumListViewHolder(
                    view, showDownloadButton,
                    imageLoader, albumListener, moreListener
                )
            }

            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_playlist_linear_layout, parent, false)
                PlaylistAdapter.PreviewPlaylistViewHolder(
                    view, showDownloadButton,
                    imageLoader, playlistListener, moreListener
                )

            }

            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_songs_linear_layout, parent, false)

                // Each song holder gets its own new empty list and map, along with fixed false
                // flags.
                SongListAdapter.SongViewHolder(
                    view,
                    showDownloadButton, imageLoader, false, false, ArrayList(),
                    player, false, LinkedHashMap()
                )
            }

            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_library_music_videos_layout, parent, false)
                // The three lambdas let every video holder read and set the adapter's single
                // isReady flag and report its position as loading. That state is therefore shared
                // by all video rows and not kept per holder.
                LibraryMusicVideoAdapter.LibraryMusicVideoViewHolder(
                    view,
                    showDownloadButton,
                    imageLoader,
                    videoListener,
                    { isReady },
                    {
                        isReady = it
                    },
                    {
                        loadingPosition = it
                    }
                )
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.unsupport_layout, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    /**
     * Sets isReady back to true and, when a video row is marked as loading, clears its loadingItem
     * flag and redraws it.
     */
    fun clearLoadingVideo() {
        isReady = true
        if (loadingPosition != -1) {
            // loadingPosition is an adapter position reported by a video holder; replacing items
            // resets it to -1, so the slot still holds that video.
            val entity = items[loadingPosition] as MusicVideoEntity
            entity.loadingItem = false
            // indexOf gives the entity's current position. This equals loadingPosition while the
            // list has not been replaced.
            notifyItemChanged(items.indexOf(entity))
            loadingPosition = -1
        }
    }


    /**
     * Replaces the content but keeps the current searchType.
     */
    fun setItems(newItems: List<Parcelable>) {
        val oldSize = items.size
        items.clear()
        items.addAll(newItems)
        loadingPosition = -1
        // songs is rebuilt before the notify calls, so song rows that are bound again receive the
        // new sublist.
        songs = items.filterIsInstance<Song>().toMutableList()
        // Rows both lists have are redrawn and the rest reported as inserted or removed, so for 3
        // old items and 5 new, positions 0 to 2 are changed and 3 to 4 inserted.
        notifyItemRangeChanged(0, minOf(oldSize, items.size))
        if (items.size > oldSize) notifyItemRangeInserted(oldSize, items.size - oldSize)
        if (items.size < oldSize) notifyItemRangeRemoved(items.size, oldSize - items.size)
    }

    /**
     * Reports every old row as removed in one range; with 4 items that is positions 0 to 3.
     */
    fun clearItems() {
        val size = items.size
        items.clear()
        loadingPosition = -1
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Works like setItems but also stores searchType. It redraws the whole list, because
     * searchType affects every artist, album and playlist bind.
     */
    fun setSearchResults(
        items: List<Parcelable>,
        searchType: SearchType,
    ) {
        this.searchType = searchType
        this.items.clear()
        this.items.addAll(items)
        loadingPosition = -1
        this.songs = this.items.filterIsInstance<Song>().toMutableList()
        notifyDataSetChanged()
    }

    /**
     * A newly added song is handled exactly like a finished download.
     */
    override fun onSongAdded(song: Song) {
        onSongDownloaded(song)
    }


    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun onSongChanged(song: Song) {}
    /**
     * Copies the stream, downloaded flag and path from the incoming song onto the list's own
     * object with the same id, then redraws that row. A song that is not in the list changes only
     * its map entry.
     */
    override fun onSongDownloaded(song: Song) {
        downloadStates[song.songId]?.let {
            it.isDownloading = false
            it.isDownloaded = song.isDownloaded
        }
        synchronized(items){
           items.filterIsInstance<Song>().find { it.songId == song.songId }?.apply {
               this.stream = song.stream
               this.isDownloaded = song.isDownloaded
               this.songPath = song.songPath
               this.isDownloading = false
               notifyItemChanged(items.indexOf(this), "update")
           }
        }
        checkSongsNeedDownload()
    }

    /**
     * Sets the loading flag on the matching song row, then tells the player whether some song is
     * loading. The player is told even when no row matches.
     */
    override fun onDownloadResult(songId: String, loading: Boolean) {
        downloadStates[songId]?.let {
            it.isLoading = loading
        }
        synchronized(items){
            // Resolve the song's position among the songs only when none is pending yet
            if(pendingSongIndex == -1){
                val index = items.filterIsInstance<Song>().find { it.songId == songId }
                if(index != null){
                    // The match is stored as its position among songs only. For items [Artist,
                    // Song a, Album, Song b] and the id of b, this gives 1; indexOf on items then
                    // maps it back to adapter position 3.
                    pendingSongIndex = items.filterIsInstance<Song>().indexOf(index)
                }
                if(pendingSongIndex != -1){
                    items.filterIsInstance<Song>()[pendingSongIndex].apply {
                        this.isLoading = loading
                        notifyItemChanged(items.indexOf(this), "update")
                    }
                }
            }else{
                items.filterIsInstance<Song>()[pendingSongIndex].apply {
                    this.isLoading = loading
                    notifyItemChanged(items.indexOf(this), "update")
                }
            }
            // Reset on every call, so the next event looks up its song again.
            pendingSongIndex = -1
        }
        player.setSomeSongLoading(loading)
    }

    /**
     * Clears the downloading flag on the row and on its map entry; nothing happens when no song
     * has this id.
     */
    override fun onSongDownloadEnded(songId: String) {
        synchronized(items){
            items.filterIsInstance<Song>().find {
                it.songId == songId
            }?.apply {
                downloadStates[this.songId]?.let {
                    it.isDownloading = false
                }
                this.isDownloading = false
                notifyItemChanged(items.indexOf(this), "update")
            }
        }
    }

    /**
     * Makes songId the only song flagged as playing, in both the map and the rows. Every row is
     * redrawn, since any row's playing flag may have changed.
     */
    override fun onDownloadCancelled(songId: String) {
        downloadStates.values.forEach {
            it.isPlaying = false
        }
        downloadStates[songId]?.let {
            it.isPlaying = true
        }
        synchronized(items){
            items.filterIsInstance<Song>().forEach {
                it.isPlaying = it.songId == songId
            }
        }
        notifyItemRangeChanged(0, items.size)
    }

    override fun onSongDeleted(songId: String) {
        // Deletion reuses the ended handler, which clears isDownloading on the matching row.
        onSongDownloadEnded(songId)
    }

    override fun onSongRemoved(song: Song) {}

    /**
     * Returns true whatever the state of any download.
     */
    override fun isDownloading(): Boolean = true

    /**
     * Runs after each finished song result and does nothing when items holds no songs.
     */
    fun checkSongsNeedDownload() {
        synchronized(items) {
            if (items.filterIsInstance<Song>().isNotEmpty()) {
                // Songs that have neither a stream nor a local file
                val newList = items.filterIsInstance<Song>()
                    .filter { it.stream.isEmpty() && !it.isDownloaded }
                newList.size
            }
        }
    }

    /**
     * Marks the song as downloading and stores the progress value given, in both the map entry and
     * the row.
     */
    override fun onDownloadStatus(progress: Int, songId: String) {
        downloadStates[songId]?.let {
            it.isDownloading = true
            it.progress = progress
        }
        synchronized(items){
            items.filterIsInstance<Song>().find { it.songId == songId }?.apply {
                this.progress = progress
                this.isDownloading = true
                notifyItemChanged(items.indexOf(this), "update")
            }
        }
    }

    /**
     * Only prints the download's throwable, if it has one; no row changes.
     */
    override fun onWaitingNetwork(download: DownloadTask) {
        download.error.throwable?.printStackTrace()
    }

    /**
     * Finds the video row whose videoId equals the download's tag and copies Fetch's progress
     * value onto it.
     */
    override fun onProgress(download: DownloadTask, etaMillis: Long, bytesPerSecond: Long) {
        synchronized(items){
            items.filterIsInstance<MusicVideoEntity>().find {
                it.videoId == download.tag
            }?.apply {
                this.progress = download.progress
                this.isDownloading = true
                notifyItemChanged(items.indexOf(this), "update")
            }
        }
    }

    /**
     * Marks a video that is already in the list as in the library and redraws its row. A video not
     * shown here is ignored. Both writes put the same object back at its own position.
     */
    override fun onVideoAdded(mv: MusicVideoEntity) {
        val index = items.filterIsInstance<MusicVideoEntity>().find { it.videoId == mv.videoId }
        if (index != null) {
            val position = items.indexOf(index)
            index.isInLibrary = true
            synchronized(items){
                items.filterIsInstance<MusicVideoEntity>().find { it.videoId == index.videoId }?.apply {
                    val i = items.indexOf(this)
                    items[i] = index
                    notifyItemChanged(i)
                }
            }
            items[position] = index
        }
    }

    /**
     * A loaded downloaded video marks its row as downloaded and stores its path.
     */
    override fun onDownloadedVideosLoaded(downloadedVideo: DownloadedVideos) {
        updateVideoDownloadState(
            videoId = downloadedVideo.videoId,
            path = downloadedVideo.path,
            downloaded = true
        )
    }

    /**
     * The download's tag must be set, since a null tag throws here. It is matched against video
     * ids.
     */
    override fun onResumed(download: DownloadTask) {
        markVideoDownloading(download.tag!!)
    }

    override fun onDeleted(download: DownloadTask) {}

    /**
     * updateVideoDownloadState clears the downloaded flag and redraws the row but keeps the path.
     * The lines after it also drop the library flag and set the path to null.
     */
    override fun onVideoRemoved(videoId: String) {
        updateVideoDownloadState(
            videoId = videoId,
            path = null,
            downloaded = false
        )
        val index = items.filterIsInstance<MusicVideoEntity>().find { it.videoId == videoId }
        if (index != null) {
            val position = items.indexOf(index)
            index.isInLibrary = false
            index.isDownloaded = false
            index.videoPath = null
            items[position] = index
        }
    }

    /**
     * A failed video is handled the same way as a cancelled one.
     */
    override fun onVideoFailed(videoId: String) {
        onVideoCancelled(videoId)
    }

    override fun onRefresh() {

    }

    /**
     * Clears the downloaded flag through the shared update, then clears videoPath on the row,
     * which that update leaves alone when downloaded is false.
     */
    override fun onVideoCancelled(videoId: String) {
        updateVideoDownloadState(
            videoId = videoId,
            path = null,
            downloaded = false
        )
        val index = items.filterIsInstance<MusicVideoEntity>().find { it.videoId == videoId }
        if (index != null) {
            index.isDownloaded = false
            index.videoPath = null
        }
    }

    /**
     * Stores the new path and redraws the whole row, with no payload.
     */
    override fun onVideoRenamed(videoId: String, path: String) {
        synchronized(items){
            items.filterIsInstance<MusicVideoEntity>().find { it.videoId == videoId }?.apply {
                val position = items.indexOf(this)
                this.videoPath = path
                notifyItemChanged(position)
            }
        }
    }

    // A finished video reaches this adapter through onDownloadedVideosLoaded.
    override fun onCompleted(download: DownloadTask) {}

    override fun onPaused(download: DownloadTask) {

    }

    override fun onAdded(download: DownloadTask) {

    }

    /**
     * The map entry is always flagged. The row is redrawn only on the first running event, so
     * repeated events cause no further redraws.
     */
    override fun onSongDownloadRunning(songId: String) {
        synchronized(items){
            items.filterIsInstance<Song>().find { it.songId == songId }?.apply {
                downloadStates[this.songId]?.let { it.isDownloading = true }
                if (!this.isDownloading) {
                    this.isDownloading = true
                    notifyItemChanged(items.indexOf(this), "update")
                }
            }
        }
    }

    /**
     * Only prints the throwable; queue state is not shown.
     */
    override fun onQueued(download: DownloadTask, waiting: Boolean) {
        download.error.throwable?.printStackTrace()
    }

    /**
     * A removed download and a cancelled one both clear the downloading flag on the matching video
     * rows.
     */
    override fun onRemoved(download: DownloadTask) {
        markVideoNotDownloading(download)
    }

    override fun onCancelled(download: DownloadTask) {
        markVideoNotDownloading(download)
    }

    /**
     * As in onResumed, the tag must not be null.
     */
    override fun onStarted(download: DownloadTask, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        markVideoDownloading(download.tag!!)
    }

    /**
     * A change in download info is handled as a finished download result.
     */
    override fun onDownloadInfoChanged(info: SongDownloadInfo) {
        onDownloadProgress(info)
    }

    override fun onDownloadBlockUpdated(download: DownloadTask, downloadBlock: DownloadBlock, totalBlocks: Int) {

    }

    /**
     * Treats the info as a final result: it sets downloaded from info, stores the path and clears
     * the downloading flag. It then runs the same check as onSongDownloaded.
     */
    override fun onDownloadProgress(info: SongDownloadInfo) {
        downloadStates[info.songId]?.let {
            it.isDownloaded = info.isDownloaded
            it.isDownloading = false
        }
        synchronized(items){
            items.filterIsInstance<Song>().find { it.songId == info.songId }?.apply {
                this.isDownloaded = info.isDownloaded
                this.songPath = info.path
                this.isDownloading = false
                notifyItemChanged(items.indexOf(this), "update")
            }
        }
        checkSongsNeedDownload()
    }

    /**
     * Prints the throwable, if any, then clears the downloading flag on the matching video row.
     */
    override fun onError(download: DownloadTask, error: DownloadError, throwable: Throwable?) {
        throwable?.printStackTrace()
        markVideoNotDownloading(download)
    }

    /**
     * Stores the new path and redraws the row with the "update" payload.
     */
    override fun onSongPathChanged(songId: String, path: String) {
        synchronized(items){
            items.filterIsInstance<Song>().find { it.songId == songId }?.apply {
                this.songPath = path
                notifyItemChanged(items.indexOf(this), "update")
            }
        }
    }

    override fun onSongFieldChanged(songId: String, path: String) {
        // A field change is applied through the path update onSongPathChanged: the new path is
        // stored and the row redrawn.
        onSongPathChanged(songId, path)
    }

    /**
     * Redraws only when the flag actually changes, so start and resume events for a row that is
     * already downloading do nothing visible.
     */
    private fun markVideoDownloading(videoId: String) {
        synchronized(items){
            items.filterIsInstance<MusicVideoEntity>().find { it.videoId == videoId }?.apply {
                if (!this.isDownloading) {
                    this.isDownloading = true
                    notifyItemChanged(items.indexOf(this), "update")
                }
            }
        }
    }

    /**
     * Checks every video row, so each row with a matching id is updated and fully redrawn.
     */
    private fun markVideoNotDownloading(download: DownloadTask) {
        synchronized(items){
            items.filterIsInstance<MusicVideoEntity>().forEach {
                if (it.videoId == download.tag) {
                    it.isDownloading = false
                    notifyItemChanged(items.indexOf(it))
                }
            }
        }
    }

    /**
     * The path is written only when downloaded is true. Calls with false, such as from
     * onVideoRemoved, keep the stored videoPath; clearing it is left to the caller.
     */
    fun updateVideoDownloadState(videoId: String, path: String?, downloaded: Boolean) {
        synchronized(items) {
            items.filterIsInstance<MusicVideoEntity>().forEach {
                if (it.videoId == videoId) {
                    it.isDownloaded = downloaded
                    it.isDownloading = false
                    if (downloaded) {
                        it.videoPath = path
                    }
                    notifyItemChanged(this.items.indexOf(it))
                }
            }
        }
    }
}
