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
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.assistant.AudioListeningTracker
import app.config.AppConfig
import app.core.AppFonts
import app.core.AuthManager
import app.mainactivity.BaseHiltActivity
import app.mainactivity.MainSheetCallback
import app.mainactivity.MainViewModel
import app.mainactivity.NavBarInsetsListener
import app.mainactivity.checkAppVersion
import app.mainactivity.observeEventsCoroutine
import app.mainactivity.observeMainActivityEvents
import app.media2.NetworkHelper
import app.ui.binding.ActivityMainBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.tonyodev.fetch2.Fetch
import com.valnodex.R
import com.valnodex.player.PlaybackService
import com.valnodex.utils.AppPreference
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The main screen: the bottom navigation over the nav host (today, discover or music videos,
 * search, library) and the collapsible player panel. Its parts live in app/mainactivity as
 * extensions and listeners of this class; it is modelled on MyLibraryActivity.
 */
class MainActivity : BaseHiltActivity(), NetworkHelper.Listener {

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
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }
    lateinit var navController: NavController

    /* ───────────────────── Media ───────────────────── */
    lateinit var controllerFuture: ListenableFuture<MediaController>
    val mediaController: MediaController?
        get() = if (::controllerFuture.isInitialized && controllerFuture.isDone) controllerFuture.get() else null

    /* ───────────────────── Panel and insets ───────────────────── */
    lateinit var behavior: BottomSheetBehavior<ConstraintLayout>
    var playerPanelHeight: Int = 0
    var bottomNavHeight: Int = 0
    var bottomInset: Int = 0
    var spareOffset: Int = 0
    val isPortrait: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    val bottomNavigation: View
        get() = binding.bottomNavView

    /* ───────────────────── Launchers ───────────────────── */
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var deleteIntentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>
    val pendingUris = ArrayList<Uri>()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            EntryPointAccessors.fromApplication(newBase, ContextEntryPoint::class.java).getAppConfig().wrap(newBase)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        NavigationUI.setupWithNavController(binding.bottomNavView, navController)

        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
        deleteIntentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            // The user allowed the deletion: the files asked for are gone.
            if (result.resultCode == RESULT_OK) pendingUris.clear()
        }

        // player_ui must be a direct child of a CoordinatorLayout, or from() throws.
        behavior = BottomSheetBehavior.from(binding.playerUi.root)
        behavior.setPeekHeight(0, true)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior.addBottomSheetCallback(MainSheetCallback(this))
        val tv = TypedValue()
        if (theme.resolveAttribute(R.attr.playerPanelSize, tv, true)) {
            playerPanelHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, NavBarInsetsListener(this))

        lifecycleScope.launch { observeEventsCoroutine() }
        lifecycleScope.launch { observeMainActivityEvents() }
        lifecycleScope.launch { checkAppVersion() }

        intent?.getStringExtra("app_link")?.let { handleAppLink(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra("app_link")?.let { handleAppLink(it) }
    }

    override fun onStart() {
        super.onStart()
        isRunning = true
        connectPlaybackService()
    }

    override fun onResume() {
        super.onResume()
        networkHelper.register("MainActivity", this)
    }

    override fun onStop() {
        if (::controllerFuture.isInitialized) MediaController.releaseFuture(controllerFuture)
        isRunning = false
        super.onStop()
    }

    override fun onDestroy() {
        networkHelper.unregister("MainActivity")
        super.onDestroy()
    }

    /** Back closes the expanded player first; only then does a fragment or the activity act. */
    override fun isSwipeEnabled(): Boolean {
        if (::behavior.isInitialized && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        return false
    }

    fun connectPlaybackService() {
        val token = SessionToken(this, ComponentName(this, PlaybackService::class.java))
        // Building uses the application context so the pending future holds no reference to the
        // activity.
        controllerFuture = MediaController.Builder(applicationContext, token).buildAsync()
        controllerFuture.addListener({ }, MoreExecutors.directExecutor())
    }

    /** Opens the screen an app link names (a song, album, artist or playlist id). */
    fun handleAppLink(link: String) {
        mainViewModel.handleAppLink(link)
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun hidePlayerPanel() {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.playerUi.panelHeader.visibility = View.GONE
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }

    override fun onVpnStateChanged() {
        mainViewModel.syncData()
    }
}
