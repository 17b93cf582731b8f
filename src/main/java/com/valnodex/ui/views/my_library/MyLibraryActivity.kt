/*
 * Hosts the user's library in a navigation host beneath a bottom-sheet player panel, and connects
 * the screen to the Media3 playback service, Fetch download events, network and VPN changes, and
 * the login state. onCreate sets up the language default, the nav graph, the view-model jobs, the
 * listeners, the result launchers and the sheet. Each onStart builds a new controller future, and
 * onStop releases it and detaches the panel's listener. Each Fetch callback that does work is
 * forwarded twice: once as a coroutine on the view model's scope and once as a direct call on the
 * shared download hub. Back presses and header clicks go through helper objects that call back
 * into handleBackPressed, applyPanelHeader and behavior.expand here.
 */
package com.valnodex.ui.views.my_library

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.IntentSenderRequest
import android.os.Build
import helpers.KeyboardHelper
import kotlinx.coroutines.CoroutineScope
import com.melvilia.sdk.Beacon
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.responses.song.SongLyricsEntity
import com.valnodex.player.PlaybackService
import com.valnodex.utils.AppPreference
import app.core.AppFonts
import app.core.AuthManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MyLibraryActivityBinding
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock
import app.download.DownloadListenerHub as FetchDownloadHandler
import extensions.expand
import extensions.show
import com.valnodex.data.remote.auth.AuthState
import com.valnodex.ui.views.activity_auth.AuthActivity
import app.dialog.rationale.FetchManager as RationaleDialog
import app.profile.support.ProfileSelectionHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.lyric.SelectLyricsBottomSheet
import app.helpers.PlayerUtils
import app.mylibrary.BackPressCallback
import app.mylibrary.BaseMyLibraryActivity
import app.mylibrary.BottomSheetClickListener
import app.mylibrary.MyLibraryViewModel
import app.mylibrary.BottomSheetStateCallback as PanelSheetCallback
import app.utils.ContentAbovePanel
import app.mylibrary.PushNotificationObserver
import app.mylibrary.SongActionHandler
import app.mylibrary.DeleteUrisCoroutine
import ui.hilt.SongActionDelegate
import app.mylibrary.authorizeJob
import app.mylibrary.checkDownloadedSongsJob
import app.mylibrary.initControllerDelayedJob
import app.media2.NetworkHelper
import app.assistant.PlayerInfoContainer
import app.player.PlayerUiHandler
import app.assistant.PlayerCallbacks
import tasks.ControllerConnectedListener
import storage.StorageLocation
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

@AndroidEntryPoint
class MyLibraryActivity :
    BaseMyLibraryActivity(),
    PlayerCallbacks,
    FetchListener,
    NetworkHelper.Listener {

    /* ───────────────────── Dependencies ───────────────────── */
    @Inject lateinit var appPreference: AppPreference
    @Inject lateinit var networkHelper: NetworkHelper
    @Inject lateinit var player: ExoPlayer
    @Inject lateinit var playerInfoContainer: PlayerInfoContainer
    @Inject lateinit var sessionManager: AuthManager

    /* ───────────────────── View/Data Binding ───────────────────── */
    val viewModel: MyLibraryViewModel by viewModels()
    /**
     * NONE skips locking because only the main thread reads it; the first read, and so the
     * inflation, happens in setContentView.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { MyLibraryActivityBinding.inflate(layoutInflater) }
    /* ───────────────────── Media & Playback ───────────────────── */
    lateinit var controllerFuture: ListenableFuture<MediaController>
    @JvmField
    var playbackFragment: PlayerUiHandler? = null
    /* ───────────────────── Fetch ───────────────────── */
    @Inject lateinit var fetch: Fetch
    @Inject lateinit var fetchDownloadHandler: FetchDownloadHandler
    /* ───────────────────── Misc ───────────────────── */
    private var hasResumedBefore = false
    /**
     * Assigned in onCreate from the panel root; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Stays 0 if the theme lacks playerPanelSize; it serves both as the header's height and as the
     * argument to behavior.expand.
     */
    @JvmField var panelHeaderHeight: Int = 0
    lateinit var permissionLauncher: ActivityResultLauncher<*>
    @Inject
    lateinit var appFonts: AppFonts

    // Starts disabled; forwards to the activity's own back handling when enabled.
    @JvmField val backPressedCallback = object : OnBackPressedCallback(false) {
        // The Boolean from handleBackPressed is dropped here; only its side effects on the sheet
        // matter.
        override fun handleOnBackPressed() {
            handleBackPressed()
        }
    }

    @JvmField
    val pendingUris = ArrayList<Uri>()

    /**
     * The order matters: appPreference is readable only after super.onCreate, and setContentView
     * must run before attachNavHost so that the fragment container exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A creation with no stored language saves "en" as the default.
        if (!appPreference.prefs.contains("app_language")) {
            appPreference.prefs
                .edit().putString("app_language", "en")
                .apply()
        }
        setContentView(binding.root)
        attachNavHost()

        // viewModelScope survives configuration changes, so a rotation does not cancel a load that
        // is already running.
        viewModel.viewModelScope.launch {
            viewModel.loadData()
        }
        // Runs on IO because the job reads through the ContentResolver.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.checkDownloadedSongsJob(
                contentResolver = contentResolver,
            )
        }

        // Paired with removeListener in onDestroy; otherwise Fetch would keep calling a destroyed
        // activity.
        fetch.addListener(this)

        // Bound to this lifecycle, so the dispatcher drops it on destroy without an explicit
        // removal.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        initResultLaunchers()

        // Activity-result launchers must be registered before the activity reaches STARTED, which
        // is why this happens in onCreate.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            { } // callbacks.PermissionCallback, the permission flow's (storage branch), exists nowhere
        )

        // BottomSheetBehavior.from throws if the panel root is not a direct child of a
        // CoordinatorLayout.
        behavior = BottomSheetBehavior.from(binding.playerUi.root)
        behavior.apply {
            isHideable = true
            // A peek height of 0 means the collapsed state shows nothing of the panel until expand
            // gives it a height.
            setPeekHeight(0, true)
            state = BottomSheetBehavior.STATE_COLLAPSED
            addBottomSheetCallback(PanelSheetCallback(this@MyLibraryActivity))
            // The collection ends above the collapsed panel while it shows, at the bottom while it is hidden.
            val contentAbovePanel = ContentAbovePanel(findViewById<View>(R.id.my_library_fragment_container_view)!!)
            addBottomSheetCallback(contentAbovePanel)
            // The same object also listens to layout changes, so it runs when the panel's size
            // changes and not only when its state does.
            binding.playerUi.root.addOnLayoutChangeListener(contentAbovePanel)
        }
        // Panel header height
        val tv = TypedValue()
        // Converts the attribute to pixels for the current density; for example, 64dp at density
        // 2.0 gives 128 px.
        if (theme.resolveAttribute(R.attr.playerPanelSize, tv, true)) {
            panelHeaderHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }

        binding.playerUi.panelHeader.setOnClickListener(BottomSheetClickListener(this))

        // Exactly one branch runs per creation: a forced storage choice shows the dialog first,
        // and only the other case requests the push permission.
        if (appPreference.storageType == StorageLocation.MustSelect) {
            RationaleDialog(ProfileSelectionHandler(this)).showDialog(supportFragmentManager)
        } else {
            Beacon.requestPermission(this, PushNotificationObserver(this))
        }

        // lifecycleScope is cancelled on destroy, so this observer, which holds the activity as
        // its context, does not outlive it.
        lifecycleScope.launch {
            viewModel.observeEventsJob(
                context = this@MyLibraryActivity,
            )
        }

        // Observe session state changes
        sessionManager
            .authStateLiveData
            .observe(this, Observer { onAuthStateChanged(it.state as AuthState) })
        // Runs alongside the auth LiveData observer above; any state change the job produces
        // reaches onAuthStateChanged through that observer.
        viewModel.viewModelScope.launch {
            viewModel.authorizeJob()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with releaseFuture in onStop, so the activity holds a controller only while it is
        // started.
        connectPlaybackService()
    }

    override fun onResume() {
        super.onResume()
        networkHelper.register("MyLibraryActivity", this)
        // The first resume only sets the flag, because onCreate has just loaded. Any later resume,
        // such as create→resume→pause→resume, rechecks the connection and syncs.
        if (hasResumedBefore) {
            networkHelper.checkConnection()
            viewModel.viewModelScope.launch {
                viewModel.syncData()
            }
            return
        }
        hasResumedBefore = true
    }

    /**
     * The panel's listener is removed and its progress updates stopped before the reference is
     * dropped, so nothing keeps updating views after stop.
     */
    override fun onStop() {
        playbackFragment?.let {
            it.player.removeListener(it)
            it.stopProgressUpdates()
        }
        playbackFragment = null
        // releaseFuture releases the controller if it has connected and cancels the connection if
        // it is still pending.
        MediaController.releaseFuture(controllerFuture)
        super.onStop()
    }

    override fun onDestroy() {
        // Registered under the same tag in onResume; the tag has to match for the unregister to
        // apply.
        networkHelper.unregister("MyLibraryActivity")
        fetch.removeListener(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 2345 with a non-empty result is handled, and only the first entry is
        // read; a denial leaves the stored flag unchanged.
        if (requestCode == 2345 && grantResults.isNotEmpty()) {
            // Remember that the requested permission was granted.
            if (grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                appPreference.setStoragePermissionGranted(true)
                return
            }
        }
    }

    // =====================================================================================
    //  Fetch download listener callbacks
    // =====================================================================================
    override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {
    }

    /**
     * The view model and the download hub both hear of each event; the coroutine and the direct
     * call are independent, so neither waits for the other.
     */
    override fun onProgress(download: Download, etaInMilliSec: Long, downloadedBytesPerSecond: Long) {
        viewModel.viewModelScope.launch {
            viewModel.onProgressCoroutine(
                download,
                etaInMilliSec,
                downloadedBytesPerSecond
            )
        }
        // This call requires a tag: the !! throws for a download without one, after the coroutine
        // has been launched but before the hub is told.
        playbackFragment?.onDownloadProgress(
            download.progress,
            download.tag!!
        )
        fetchDownloadHandler.onProgress(download, etaInMilliSec, downloadedBytesPerSecond)
    }

    /**
     * The same two-way forwarding as onProgress; the panel is not told of resumes.
     */
    override fun onResumed(download: Download) {
        viewModel.viewModelScope.launch {
            viewModel.onResumedCoroutine(download)
        }
        fetchDownloadHandler.onResumed(download)
    }

    override fun onAdded(download: Download) {
    }

    override fun onRemoved(download: Download) {
        viewModel.viewModelScope.launch {
            viewModel.onRemovedCoroutine(download)
        }
        fetchDownloadHandler.onRemoved(download)
    }

    /**
     * The throwable may be null, and it is passed through unchanged to both receivers.
     */
    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        viewModel.viewModelScope.launch {
            viewModel.onErrorCoroutine(
                download,
                error,
                throwable
            )
        }
        fetchDownloadHandler.onError(download, error, throwable)
    }

    /**
     * The block list and count go to both receivers, although onDownloadBlockUpdated itself
     * ignores block updates.
     */
    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        viewModel.viewModelScope.launch {
            viewModel.onStartedCoroutine(
                download,
                downloadBlocks,
                totalBlocks
            )
        }
        fetchDownloadHandler.onStarted(download, downloadBlocks, totalBlocks)
    }

    override fun onPaused(download: Download) {
        // The paused record stays in the fetch store so that it can be resumed.
        viewModel.viewModelScope.launch {
            viewModel.onPausedCoroutine(download)
        }
        fetchDownloadHandler.onPaused(download)
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
    }

    override fun onWaitingNetwork(download: Download) {
    }

    override fun onCompleted(download: Download) {
        viewModel.viewModelScope.launch {
            viewModel.onCompletedCoroutine(download)
        }
        fetchDownloadHandler.onCompleted(download)
    }

    // The stand-in's listener also tells of a deleted download; the screen has nothing to do then.
    override fun onDeleted(download: Download) {
    }

    override fun onCancelled(download: Download) {
        viewModel.viewModelScope.launch {
            viewModel.onCancelledCoroutine(download)
        }
        fetchDownloadHandler.onCancelled(download)
    }

    /* =====================================================================================
       NETWORK CALLBACKS
       ===================================================================================== */
    override fun onNetworkChanged(isConnected: Boolean) {
    }

    /**
     * Reload and sync run as two separate coroutines, so the sync does not wait for the reload to
     * finish.
     */
    override fun onVpnStateChanged() {
        viewModel.viewModelScope.launch {
            viewModel.loadData()
        }
        viewModel.viewModelScope.launch {
            viewModel.syncData()
        }
    }

    /* =====================================================================================
       PLAYER CALLBACKS
       ===================================================================================== */
    suspend fun canPlaySong(songId: String?): Boolean {
        // Every id, null included, is reported as playable.
        return true
    }
    /**
     * The id is stored before notifying, so a listener that reads currentSongId sees the new
     * value. Iteration locks the listeners collection, so code that also locks it cannot change it
     * mid-loop.
     */
    fun onCurrentSongChanged(songId: String) {
        viewModel.currentSongId = songId
        synchronized(viewModel.listeners) {
            viewModel.listeners.forEach { (_, cb) -> cb.onSongIdChanged(songId) }
        }
    }
    /**
     * The layout is deferred through post rather than applied here directly.
     */
    fun onPlayerReady() {
        scheduleSongPanelLayout()
    }
    /**
     * While something is playing, the sheet is left in its current state; the header is applied
     * either way.
     */
    fun onShowPlayer() {
        if (!PlayerUtils.isPlaying(player)) {
            behavior.expand(panelHeaderHeight)
        }
        applyPanelHeader()
    }

    /**
     * The song is a precondition: a null song throws before the sheet is built.
     */
    fun onLyricsClick(song: Song?, cachedLyric: SongLyricsEntity?) {
        // Launch lyric selection modal.
        SelectLyricsBottomSheet(song!!, cachedLyric, appFonts).show(supportFragmentManager, null)
    }
    fun onPlayNext(songId: String) {
        // MyLibraryViewModel's playSongNext exists nowhere (the panel plays next: PlayerUiHandler.addToQueueAndPlayNext).
    }
    fun onLyricsSelected(lyrics: SongLyricsEntity?) {
    }
    fun onSongUpdated(song: Song) {
        // PlayerUiHandler has no refresh: the panel shows the song it plays.
    }
    fun onAddToPlaylist(song: Song?) {
        // MyLibraryViewModel's addSongToPlaylist exists nowhere (AddSongsToPlaylistJob takes a playlist id).
    }
    fun onSongClick(song: Song?) {
    }
    fun onRemoveSong(song: Song?) {
    }
    fun onSongLongClick(song: Song?) {
    }
    /**
     * lifecycleScope cancels the lookups if the activity is destroyed, so the sheet is never shown
     * on a dead activity.
     */
    fun onSongMoreClick(song: Song, isDownloaded: Boolean) {
        lifecycleScope.launch {
            // indexOfSong returns -1 for a song that is not queued; for example, index 3 gives
            // true and -1 gives false.
            val isInQueue = playerInfoContainer.indexOfSong(song.songId) != -1
            val isCached = song.isDownloaded
            // The bold face follows the Farsi preference, so the sheet's rows match the app's
            // language.
            val typeface = appFonts.getBoldFont(appPreference.isFarsi())
            // The sheet's rows fit whether the song is liked and in the library (as MainActivity's menu).
            val isLiked = withContext(Dispatchers.IO) { viewModel.appDatabase.likedSongsDao().isSongExist(song.songId) }
            val isInLibrary = withContext(Dispatchers.IO) { viewModel.appDatabase.songDao().isSongExist(song.songId) }
            // Shown only after both database reads return on IO and the coroutine resumes on the
            // main thread.
            SongActionDelegate(song, isInQueue, isLiked, isInLibrary, typeface, SongActionHandler(this@MyLibraryActivity, song)).show(supportFragmentManager)
        }
    }

    /* ─────── PlayerCallbacks: what the player panel (PlayerUiHandler) asks of the activity ─────── */
    // The interface names the callbacks above otherwise: each goes to the one of its form. The panel
    // calls playSongById (its song), stopPlayback (it shows one), fetchSongById, shareSong, downloadSong.
    override fun playSongById(songId: String) = onCurrentSongChanged(songId)
    override fun stopPlayback() = onPlayerReady()
    override fun clearQueue() = onShowPlayer()
    override fun playPlaylist(playlistId: String) = onPlayNext(playlistId)
    override suspend fun fetchSongById(songId: String) = canPlaySong(songId)
    override fun playSong(song: Song, isDragOperation: Boolean) = onSongMoreClick(song, isDragOperation)
    override fun showLyrics(lyrics: SongLyricsEntity) = onLyricsSelected(lyrics)
    override fun attachLyrics(song: Song, lyrics: SongLyricsEntity) = onLyricsClick(song, lyrics)
    override fun showSongInfo(song: Song) = onSongUpdated(song)
    override fun removeSong(song: Song) = onRemoveSong(song)
    override fun downloadSong(song: Song) = onAddToPlaylist(song)
    override fun shareSong(song: Song) = onSongClick(song)
    override fun playSongNext(song: Song) = onSongLongClick(song)

    /* ───────────────────── Back handling ───────────────────── */
    override fun isSwipeEnabled() = handleBackPressed()

    /**
     * Returns true when the press was consumed. An expanded sheet is reset to header height and
     * true is returned; a collapsed or hidden sheet returns false, so the caller falls back to its
     * own handling.
     */
    fun handleBackPressed(): Boolean {
        when {
            // The collapse and clear layers belong to another panel layout (player_ui_layout has neither).
            // An expanded sheet is brought back to header height rather than dismissed.
            behavior.state == BottomSheetBehavior.STATE_EXPANDED ->{
                applyPanelHeader()
                behavior.expand(panelHeaderHeight)
                return true
            }
            else -> return false
        }
    }

    /* ───────────────────── Service connection ───────────────────── */
    fun connectPlaybackService() {
        // Any exception while building the token or the controller falls through to the delayed
        // retry instead of crashing onStart.
        try {
            val token = SessionToken(this, ComponentName(this, PlaybackService::class.java))

            controllerFuture = MediaController.Builder(applicationContext, token).buildAsync()

            // directExecutor runs the listener on whichever thread completes the future, with no
            // hop to the main thread.
            controllerFuture.addListener(ControllerConnectedListener(this), MoreExecutors.directExecutor())

        } catch (e: Exception) {
            e.printStackTrace()
            onControllerConnectFailed()
        }
    }

    /**
     * Launched on lifecycleScope, so a pending retry stops when the activity is destroyed.
     */
    fun onControllerConnectFailed() {
        lifecycleScope.launch {
            initControllerDelayedJob(
                activity = this@MyLibraryActivity
            )
        }
    }
    fun scheduleSongPanelLayout() {
        // Posting defers the layout until the panel view has been measured.
        // tasks.SchedulePanelLayout exists nowhere: its work, as MainActivity.postPlayerLayout does it.
        binding.playerUi.root.post { applyPanelHeader(); behavior.expand(panelHeaderHeight) }
    }

    /**
     * isDone is checked first so that get never blocks; a failed or cancelled future still throws
     * from get. This must only be called after connectPlaybackService has assigned the future.
     */
    fun getControllerOrNull(): MediaController? {
        return if (controllerFuture.isDone) controllerFuture.get() else null
    }

    /**
     * Does nothing when the header is already visible, so repeated calls from back presses, posts
     * and onShowPlayer change nothing. The height is set only on the first showing.
     */
    fun applyPanelHeader() {
        if (binding.playerUi.panelHeader.visibility == View.VISIBLE) {
            return // already shown
        }
        val header = binding.playerUi.panelHeader
        header.show()
        val lp = header.layoutParams as ViewGroup.LayoutParams
        lp.height = panelHeaderHeight
        header.layoutParams = lp
    }


    // The collection's nav host, the end of a login session, and the static the app's classes read.
    companion object {
        /** Read by callers only to make sure the class is initialised (as MainActivity.NO_FLAGS). */
        @JvmField
        val DEFAULT_INT: Int = 0
    }

    /** The collection's navigation: back pops it before the activity finishes (BackPressCallback). */
    lateinit var navController: NavController

    /** my_library_navigation (res/xml: aapt1 rejects res/navigation) in the container, as MainActivity attaches its graph. */
    private fun attachNavHost() {
        // After recreation the fragment manager has already restored the NavHostFragment, so it is
        // reused instead of a second one being added. commitNow makes navController available on
        // the next line.
        val navHost = supportFragmentManager.findFragmentById(R.id.my_library_fragment_container_view) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.my_library_fragment_container_view, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = navHost.navController
        // The launching intent's extras become the arguments of the graph's start destination.
        navController.setGraph(navController.navInflater.inflate(R.xml.my_library_navigation), intent?.extras)
    }

    /**
     * app.profile.support.ProfileFlowClickHandler's row for this screen (that listener's other row,
     * ProfileFragment's, is not in the build): a logged-out or kicked session stops the panel's song
     * and returns to AuthActivity.
     */
    private fun onAuthStateChanged(state: AuthState) {
        // Only the kicked and logged-out states act; every other state is ignored.
        if (state is AuthState.OnUserKicked || state is AuthState.OnLoggedOut) {
            playbackFragment?.let {
                // The player is rewound and paused before the reference is dropped, so playback
                // does not continue behind the auth screen.
                it.player.seekTo(0L)
                it.player.playWhenReady = false
                it.songActions.playSongById("-1")
            }
            playbackFragment = null
            // Disables the transition animation so the switch to AuthActivity is immediate; finish
            // removes this screen from the back stack.
            overridePendingTransition(0, 0)
            startActivity(Intent(this, AuthActivity::class.java))
            finish()
        }
    }

    /* ───────────────────── Delete consent (the song menu's file rows) ───────────────────── */
    lateinit var deleteIntentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * The system's delete consent answers here, as MainActivity's DeleteResultHandler: after consent
     * on API 29 the pending deletions run again (DeleteUrisCoroutine).
     */
    @Suppress("UNCHECKED_CAST")
    private fun initResultLaunchers() {
        // Called from onCreate, so the launcher is registered before STARTED, as
        // registerForActivityResult requires.
        deleteIntentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Only API 29 runs the pending deletions again after consent; on other levels a
                // successful result shows the message alone.
                if (Build.VERSION.SDK_INT == 29) {
                    lifecycleScope.launch(block = DeleteUrisCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
                }
                // Shown on any RESULT_OK, on API 29 before the relaunched deletion coroutine has
                // finished.
                KeyboardHelper.showMessage(this, R.string.file_deleted)
            } else {
                KeyboardHelper.showMessage(this, R.string.cant_delete_file)
            }
        }
    }
}
