package com.valnodex.ui.views.activity_main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.assistant.AudioListeningTracker
import app.assistant.PlayerCallbacks
import app.assistant.PlayerInfoContainer
import app.component.AppComponent
import app.config.AppConfig
import app.core.AppFonts
import app.core.AuthManager
import app.mainactivity.AuthStateHandler
import app.mainactivity.BeaconPlayerIdHandler
import app.mainactivity.BaseHiltActivity
import app.mainactivity.ExpandSheetClickListener
import app.mainactivity.MainViewModel
import app.mainactivity.MainSheetCallback
import app.mainactivity.NavBarInsetsListener
import app.mainactivity.EventsLifecycleLambda
import app.mainactivity.PlayerSetupTask
import app.mainactivity.StartVerificationRunnable
import app.mainactivity.observeEventsCoroutine
import app.mainactivity.startSideJobs
import app.dialog.rationale.askStorageType
import app.mainactivity.checkSession
import app.mainactivity.handleAppLink
import app.mainactivity.shareFilesCoroutine
import app.media2.NetworkHelper
import app.player.PlayerUiHandler
import app.utils.ContentAbovePanel
import app.player.PanelDownloadListener
import app.ui.binding.ActivityMainBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.melvilia.sdk.Beacon
import com.tonyodev.fetch2.Fetch
import com.valnodex.R
import com.valnodex.data.local.models.song.Song
import com.valnodex.data.remote.responses.song.SongLyricsEntity
import com.valnodex.player.PlaybackService
import com.valnodex.utils.AppPreference
import com.valnodex.data.remote.ping.DomainPingService
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import screentime.AnalyticsEvent

/**
 * The main screen: the bottom navigation over the content view and the player panel. Its parts
 * live in app/mainactivity as extensions and listeners of this class; it is modelled on
 * MyLibraryActivity. The nav host runs main_navigation (res/xml: aapt1 rejects res/navigation);
 * navigation-ui is not served, so the bottom bar is wired to the nav controller by hand.
 */
class MainActivity : BaseHiltActivity(), NetworkHelper.Listener, PlayerCallbacks {

    /** The entry point that wraps the base context with the app's settings (language). */
    interface ContextEntryPoint {
        fun getAppConfig(): AppConfig
    }

    companion object {
        /** Read by callers only to make sure the class is initialised. */
        @JvmField
        val NO_FLAGS: Int = 0

        /** True while a MainActivity is started (the player service and receiver read it). */
        @JvmStatic
        var isRunning: Boolean = false
    }

    /* ───────────────────── Dependencies (AppComponentImpl.accept) ───────────────────── */
    @Inject lateinit var appPreference: AppPreference
    @Inject lateinit var networkHelper: NetworkHelper
    @Inject lateinit var player: ExoPlayer
    @Inject lateinit var sessionManager: AuthManager
    @Inject lateinit var fetch: Fetch
    @Inject lateinit var appFonts: AppFonts
    @Inject lateinit var audioListeningTracker: AudioListeningTracker

    /* ───────────────────── View and view model ───────────────────── */
    val mainViewModel: MainViewModel by viewModels()
    /** Set first in onCreate; a field, as the app's Java parts (MainSheetCallback) read it. */
    lateinit var binding: ActivityMainBinding
    lateinit var navHost: NavHostFragment
    lateinit var navController: NavController

    /* ───────────────────── Media ───────────────────── */
    lateinit var controllerFuture: ListenableFuture<MediaController>
    /** The connected controller; null until it connects, and when it could not (a failed future is no crash). */
    val mediaController: MediaController?
        get() = if (::controllerFuture.isInitialized && controllerFuture.isDone) {
            // isDone keeps get() from blocking the main thread. runCatching turns a failed or
            // cancelled connection into null.
            runCatching { controllerFuture.get() }.getOrNull()?.takeIf { it.isConnected }
        } else null

    /* ───────────────────── Player panel (app/player/PlayerUiHandler) ───────────────────── */
    /** The queue the service plays (the graph's single instance, which PlaybackService fills). */
    lateinit var playerInfoContainer: PlayerInfoContainer
    /** The panel's handler, built by PlayerSetupTask once the media controller is connected. */
    @JvmField var playbackManager: PlayerUiHandler? = null

    /* ───────────────────── Panel and insets ───────────────────── */
    lateinit var behavior: BottomSheetBehavior<ConstraintLayout>
    @JvmField var playerPanelHeight: Int = 0
    @JvmField var bottomNavHeight: Int = 0
    var bottomInset: Int = 0
    var spareOffset: Int = 0
    val isPortrait: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    val bottomNavigation: View
        get() = binding.bottomNavView!!
    private val contentAbovePanel by lazy(LazyThreadSafetyMode.NONE) { ContentAbovePanel(binding.contentView) }

    /** MainSheetCallback's word of the panel's new state, before the views change. */
    fun onSheetStateChanged(state: Int) = contentAbovePanel.fit(binding.playerUi.root)

    /** The panel's content sits this far below its place while collapsed, past the panel's height: the bottom bar's height. */
    fun computeBaseBottomOffset(): Int = bottomNavHeight

    /** The window's insets are dispatched again, so NavBarInsetsListener pads for the views as they now are. */
    fun refreshInsets() = ViewCompat.requestApplyInsets(binding.root)

    /* ───────────────────── Launchers ───────────────────── */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var deleteIntentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>
    @JvmField val pendingUris = ArrayList<Uri>()

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before Hilt injects the fields, so the config is read through an
        // entry point. Wrapping here lets the activity's resources follow the app's language.
        super.attachBaseContext(
            EntryPointAccessors.fromApplication(newBase, ContextEntryPoint::class.java).getAppConfig().wrap(newBase)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the window drawn edge to edge, the two insets listeners below do all the padding
        // for the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        attachNavHost()
        // This is read through the entry point rather than injected, so the activity shares the
        // same container instance the service fills.
        playerInfoContainer = EntryPointAccessors.fromApplication(this, AppComponent::class.java).playlistDaoHolderProvider.get()
        // Logout or a kicked session returns to AuthActivity; an authorized one may ask for verification.
        sessionManager.authStateLiveData.observe(this) { AuthStateHandler(this).invoke(it) }

        // Launchers must be registered before the activity is started, so this happens in
        // onCreate. The permissions' answer is not used here.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
        // The system's delete consent (MediaStoreHelper.deleteWithPermission) answers here.
        deleteIntentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { app.mainactivity.DeleteResultHandler(this).onActivityResult(it) }

        // player_ui must be a direct child of a CoordinatorLayout, or from() throws. Until a song
        // is set the panel has no height above the bottom bar.
        behavior = BottomSheetBehavior.from(binding.playerUi.root)
        // A peek height of 0 keeps the collapsed panel out of sight until postPlayerLayout gives
        // it playerPanelHeight.
        behavior.setPeekHeight(0, true)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // content_view ends above the collapsed panel while it shows, at the bottom bar while it is hidden: the panel's
        // states (onSheetStateChanged) and layouts move its bottom, and so does OnSetFlag, which hides the panel and reapplies the insets.
        behavior.addBottomSheetCallback(MainSheetCallback(this))
        // Each layout of the panel refits content_view's bottom to the panel's new top.
        binding.playerUi.root.addOnLayoutChangeListener(contentAbovePanel)
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentView) { _, insets -> contentAbovePanel.fit(binding.playerUi.root); insets }
        // Edge to edge: the system bars' insets pad the content and the bottom bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, NavBarInsetsListener(this))
        val tv = TypedValue()
        // If the theme lacks the attribute, playerPanelHeight stays 0, and postPlayerLayout then
        // peeks nothing.
        if (theme.resolveAttribute(R.attr.playerPanelSize, tv, true)) {
            playerPanelHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        binding.playerUi.panelHeader.setOnClickListener(ExpandSheetClickListener(this))

        // The player's events (songs to play, the panel's song and lyrics, messages, downloads).
        lifecycleScope.launch { EventsLifecycleLambda(this@MainActivity).run() }
        lifecycleScope.launch { observeEventsCoroutine() }
        // The storage screen shows the sizes measured here.
        mainViewModel.storeStorageInformation(applicationContext)
        // A song link (item=) waits for the panel (setUpPanel): its song would reach no panel yet.
        songLink = intent.getStringExtra("app_link")?.takeIf { Uri.parse("sparse://open?$it").getQueryParameter("item") != null }
        // Removed so the song link is not handled a second time from the launch intent.
        if (songLink != null) intent.removeExtra("app_link")
        startSideJobs()
        // The push SDK's player id is stored, and sent to the server once while signed in.
        Beacon.onPlayerIdChanged = BeaconPlayerIdHandler(this) as (String) -> Unit
        askStorageType() // the storage-type chooser while none is chosen
    }

    /** Shows the collapsed player panel (its header) above the bottom bar once a song is set. */
    fun postPlayerLayout() {
        // Posted, so the change runs on the main thread after the caller's callback instead of
        // inside it.
        binding.root.post {
            binding.playerUi.root.visibility = View.VISIBLE
            // The header stays hidden while the panel is expanded; it is the collapsed panel's
            // face.
            if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) binding.playerUi.panelHeader.visibility = View.VISIBLE
            behavior.setPeekHeight(playerPanelHeight, true)
            // Only a hidden panel is brought back; a collapsed or expanded one keeps its state.
            if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getIntent now returns the newest intent, not the one that launched the activity.
        setIntent(intent)
        handleAppLink(intent) // a link opened while the app runs (a notification)
    }

    override fun onStart() {
        super.onStart()
        // isRunning is true only between onStart and onStop.
        isRunning = true
        // Each start builds a new controller future; onStop releases it.
        connectPlaybackService()
        checkSession() // account/me refreshes the session and licence (AuthorizeUserCoroutine)
        // The domain pings run while the activity is started (DomainPingService reads isRunning).
        startService(Intent(this, DomainPingService::class.java))
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume under "MainActivity", the key onDestroy unregisters.
        networkHelper.register("MainActivity", this)
    }

    override fun onStop() {
        // As MyLibraryActivity: the panel's handler goes with the controller released here; the next start builds it anew.
        playbackManager?.let { it.playerHolder.removeListener(it); it.stopProgressUpdates() }
        playbackManager = null
        // releaseFuture cancels a connection still pending, or releases the controller it
        // produced.
        if (::controllerFuture.isInitialized) MediaController.releaseFuture(controllerFuture)
        isRunning = false
        super.onStop()
    }

    override fun onDestroy() {
        networkHelper.unregister("MainActivity")
        super.onDestroy()
    }

    /** The back key: the expanded player closes first (isSwipeEnabled), else the fragments or the activity go back. */
    @Deprecated("Android's back key path; fragments use the OnBackPressedDispatcher")
    override fun onBackPressed() {
        // Back is consumed when it only collapsed the player.
        if (!isSwipeEnabled()) super.onBackPressed()
    }

    /** Back closes the expanded player first; only then does a fragment or the activity act. */
    override fun isSwipeEnabled(): Boolean {
        // behavior is set in onCreate; before that, back is never consumed here.
        if (::behavior.isInitialized && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        return false
    }

    /** The bottom bar's items and the top-level destinations they open. */
    private val bottomDestinations = mapOf(
        R.id.main_nav_today to R.id.todayFragment,
        R.id.main_nav_discover to R.id.discover_fragment,
        R.id.main_nav_search to R.id.searchFragment,
        R.id.main_nav_library to R.id.libraryFragment,
    )

    /** Puts the nav host into content_view (kept across re-creation) and runs main_navigation in it. */
    private fun attachNavHost() {
        // After re-creation the fragment manager restores the nav host, so a new one is only added
        // when none is found. commitNow makes its navController usable on the next line.
        navHost = supportFragmentManager.findFragmentById(R.id.content_view) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.content_view, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = navHost.navController
        // The intent's extras become the start destination's arguments.
        navController.setGraph(navController.navInflater.inflate(R.xml.main_navigation), intent?.extras)

        // Returning false for an unmapped item leaves the bar's selection as it was.
        binding.bottomNavigation!!.setOnItemSelectedListener { item ->
            val destination = bottomDestinations[item.itemId] ?: return@setOnItemSelectedListener false
            // Reselecting the current tab does nothing.
            if (navController.currentDestination?.id != destination) {
                // Popping to the start destination, which stays, keeps tabs from stacking. After
                // today, discover, search, the back stack is the start destination, then search.
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.graph.startDestinationId, false)
                    .build()
                navController.navigate(destination, null, options)
            }
            true
        }
        // The bar is checked from the destination, so back presses and links also move the mark.
        navController.addOnDestinationChangedListener { _, destination, _ -> markBottomItem(destination) }
    }

    /** Checks the bottom item of a top-level destination; inner screens keep their tab's item. */
    private fun markBottomItem(destination: NavDestination) {
        // Inner screens are not in the map, so the tab that opened them stays checked.
        val item = bottomDestinations.entries.firstOrNull { it.value == destination.id }?.key ?: return
        binding.bottomNavigation!!.menu.findItem(item)?.isChecked = true
    }

    fun connectPlaybackService() {
        val token = SessionToken(this, ComponentName(this, PlaybackService::class.java))
        // Building uses the application context so the pending future holds no reference to the
        // activity.
        controllerFuture = MediaController.Builder(applicationContext, token).buildAsync()
        val future = controllerFuture
        // On a completed connection, the item listener is added and the panel is built once.
        future.addListener({
            // The song the player moves to becomes the view model's current one.
            // A controller that could not connect (the service refused) has nothing to listen to.
            val controller = try { future.get() } catch (e: Exception) { return@addListener }
            controller.addListener(object : Player.Listener {
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                    mainViewModel.currentTag = mediaItem?.mediaId
                }
            })
            // onStop sets playbackManager to null, so a reconnection after a restart builds the
            // panel again.
            if (playbackManager == null) setUpPanel()
        }, MoreExecutors.directExecutor())
    }

    /** The launch intent's song link, kept until the panel is set up. */
    private var songLink: String? = null

    /** Builds the panel (PlayerSetupTask); once it stands, the launch intent's song link plays in it. */
    private fun setUpPanel() {
        PlayerSetupTask(this).run()
        // songLink is cleared before it is handled, so it plays once. If PlayerSetupTask built no
        // panel, the link waits for the next try.
        if (playbackManager != null) songLink?.let { songLink = null; handleAppLink(Intent().putExtra("app_link", it)) }
    }

    /** PlayerSetupTask found no connected controller yet: it tries again shortly. */
    fun scheduleControllerInit() {
        // Each try goes through setUpPanel, so a song link still plays once the panel stands.
        binding.root.postDelayed(::setUpPanel, 500L)
    }

    /** Opens the verification screen after delayMillis (AuthStateHandler, once authorized). */
    fun showVerificationDelayed(delayMillis: Long) {
        // In the activity's scope: an activity closed in the meantime (back, a cold start) shows none.
        lifecycleScope.launch { delay(delayMillis); StartVerificationRunnable(this@MainActivity).run() }
    }

    /* ───────────────── PlayerCallbacks: what the player panel asks of the activity ───────────────── */
    // The interface's names do not all match the panel's uses; each body follows its callers.

    override fun playSong(song: Song, isDragOperation: Boolean) {
        // The panel's song plays as a one-song queue from index 0.
        mainViewModel.playSongs(listOf(song), 0, AnalyticsEvent.EMPTY, false)
    }

    /** The panel's current song (the id the player took; "-1" once logged out). */
    override fun playSongById(songId: String) {
        mainViewModel.currentTag = songId
    }

    /** Called by the panel whenever it shows a song: the collapsed panel shows above the bottom bar. */
    override fun stopPlayback() {
        postPlayerLayout()
    }

    override fun playPlaylist(playlistId: String) =
        throw UnsupportedOperationException("not joined yet: the panel's playlist actions are pending")

    /** Called by the panel to load lyrics (PlayerUiHandler.loadLyrics): they come back as lyrics events. */
    override fun shareSong(song: Song) {
        mainViewModel.loadLyrics(song)
    }

    override fun downloadSong(song: Song) {
        mainViewModel.processSong(song)
    }

    /** A song row's download button (OnPlaySong, EventsLifecycleLambda): the song downloads. */
    fun playSong(song: Song) = downloadSong(song)

    override fun removeSong(song: Song) {
        mainViewModel.deleteSongFiles(song.songId)
    }

    override fun showLyrics(lyrics: SongLyricsEntity) {
        playbackManager?.showLyrics(lyrics)
    }

    override fun playSongNext(song: Song) {
        playbackManager?.addToQueueAndPlayNext(song)
    }

    override fun clearQueue() {
        mediaController?.clearMediaItems()
    }

    /** Whether the song is in the user's liked songs (the panel's like icon). */
    override suspend fun fetchSongById(songId: String): Boolean =
        EntryPointAccessors.fromApplication(this, AppComponent::class.java).appDatabaseProvider.get()
            .likedSongsDao().isSongExist(songId)

    override fun attachLyrics(song: Song, lyrics: SongLyricsEntity) {
        playbackManager?.setLyricData(song.songId, lyrics)
    }

    override fun showSongInfo(song: Song) {
        playbackManager?.showSongInfo(song)
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }

    override fun onVpnStateChanged() {
    }

    /** The panel's download button follows its song's download while the activity lives. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        lifecycleScope.launch {
            // The supplier reads playbackManager at each event, so the listener follows rebuilds
            // and stays quiet while it is null.
            mainViewModel.downloadRepository.registerFetchListener("MainActivity", PanelDownloadListener { playbackManager })
            // The coroutine suspends until lifecycleScope ends at destroy; finally then
            // unregisters the same key.
            try { awaitCancellation() } finally { mainViewModel.downloadRepository.unregisterFetchListener("MainActivity") }
        }
    }

    /** The packages sheet of the purchase under way (BeginPurchaseCoroutine); dropped once the payment page opens. */
    var packagesSheet: app.purchase.PurchaseDialogFragment? = null

    /** The connected media session's controller, which SleepTimerHandler sends the timer to. */
    val sessionController: MediaController?
        get() = mediaController

    /** The song menu's sleep timer row (MenuActionHandler): the sheet's choice goes to the player service. */
    fun showSleepTimer() {
        app.ui.fragments2.ViewBindingFragment(app.mainactivity.SleepTimerHandler(this)).show(supportFragmentManager)
    }

    /** Shows the user's playlists; the one picked gets the songs (AddToPlaylistCoroutine2). */
    suspend fun addSongsToPlaylist(songs: List<Song>) = app.mainactivity.AddToPlaylistCoroutine2(this, songs)()

    /**
     * The song menu (ui.hilt.SongActionDelegate) of a song row: its rows fit whether the song is in
     * the play queue, liked and in the library; MenuActionHandler does the row picked.
     */
    fun showSongMenu(song: Song) {
        lifecycleScope.launch {
            val database = EntryPointAccessors.fromApplication(this@MainActivity, AppComponent::class.java).appDatabaseProvider.get()
            // Both lookups run on the IO dispatcher. The coroutine is bound to the activity, so a
            // destroyed activity shows no menu.
            val isLiked = withContext(Dispatchers.IO) { database.likedSongsDao().isSongExist(song.songId) }
            val isInLibrary = withContext(Dispatchers.IO) { database.songDao().isSongExist(song.songId) }
            // -1 from indexOfSong means the song is not in the play queue.
            val isInQueue = playerInfoContainer.indexOfSong(song.songId) != -1
            val typeface = appFonts.getBoldFont(appPreference.isFarsi())
            ui.hilt.SongActionDelegate(song, isInQueue, isLiked, isInLibrary, typeface, app.mainactivity.MenuActionHandler(this@MainActivity, song))
                .show(supportFragmentManager)
        }
    }

    /** The song menu's network check (MenuActionHandler). */
    val connectivityObserver: NetworkHelper
        get() = networkHelper

    /** The connected player's state (Player.STATE_*); idle while no controller is connected (or it could not connect). */
    val playerState: Int
        get() = runCatching { mediaController?.playbackState }.getOrNull() ?: Player.STATE_IDLE

    /** An idle player with no song set shows no panel above the bottom bar. */
    fun hidePlayerPanel() {
        // A peek height of 0 hides the collapsed panel; a visible player keeps its height.
        if (!mainViewModel.isPlayerVisible) behavior.setPeekHeight(0, true)
    }

    fun updateBottomNavHeight() {
        // The height is 0 until the bar has been laid out.
        bottomNavHeight = bottomNavigation.height
    }

    /** A panel showing a song keeps its header above the bottom bar. */
    fun updatePanelHeaderHeight() {
        if (mainViewModel.isPlayerVisible) behavior.setPeekHeight(playerPanelHeight, true)
    }

    /** The song menu's go to album row: the song's album detail over the current screen. */
    fun showSongDetails(song: Song) {
        // With no current destination there is nothing to open from.
        val from = navController.currentDestination?.id ?: return
        app.mainactivity.AlbumNavigationTask(song.albumId, null, navController, from).run()
    }

    /** The song menu's go to artist row: the song's artist detail over the current screen. */
    fun showSongEditor(song: Song) {
        val from = navController.currentDestination?.id ?: return
        app.mainactivity.ArtistNavigationTask(song.artistId, null, navController, from).run()
    }

    /** The selection sheet's share row (OnSetQueue DOWNLOAD): the downloaded songs' files go to the share chooser. */
    suspend fun shareSongs(songs: List<Song>) = shareFilesCoroutine(songs)

    /**
     * The songs play after the current one, in their order, as the song menu's play next does (the
     * selection sheet's add to queue: MainViewModel.addSongsToQueue, OnAddSongsToQueue).
     */
    fun addSongsToQueue(songs: List<Song>) {
        // Each call inserts right after the current song, so the list goes in reversed. For [A, B,
        // C], C goes in, then B, then A, which leaves A, B, C after the current song.
        songs.asReversed().forEach { playbackManager?.addToQueueAndPlayNext(it) }
    }
}
