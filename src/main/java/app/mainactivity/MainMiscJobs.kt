package app.mainactivity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.fonts.preview.TextInputDialog
import app.purchase.PurchaseDialogFragment
import app.repository.ApiResponse
import app.repository.ProfileRepository
import app.repository.purchaseInfoCoroutine
import app.util.processBody
import com.valnodex.R
import com.valnodex.data.remote.responses.purchase.PackagesResponse
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.utils.AppPreference
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import screentime.AnalyticsEvent

/*
 * MainActivity's side jobs (purchase, off code, reports, version check, app links): the members of
 * MainActivity and MainViewModel that their app/mainactivity classes call and that the first
 * commit does not hold, written from those callers.
 */

/** Starts the side jobs of a created MainActivity (called from onCreate). */
fun MainActivity.startSideJobs() {
    // ObserveMainActivityEventsCoroutine: the issues offered for a report open the report sheet.
    lifecycleScope.launch { ObserveMainActivityEventsCoroutine(this@startSideJobs).invokeSuspend() }
    // A newer version on the server offers the update dialog.
    lifecycleScope.launch { checkAppVersion() }
    // Runs after both launches; with lifecycleScope on Dispatchers.Main.immediate each runs until
    // its first suspension before this line.
    handleAppLink(intent)
}

/**
 * Opens the item an app link names. The "app_link" extra holds the link's query, as AuthActivity
 * and NotificationOpenedHandler pass it: item=<id> plays that song; album=<id>, artist=<id> or
 * playlist=<id> opens that detail screen over the current one. The extra is taken once, so a re-created activity does not
 * open it again.
 */
fun MainActivity.handleAppLink(intent: Intent?) {
    // No extra means nothing to open.
    val query = intent?.getStringExtra("app_link") ?: return
    // Removed before the destination check, so a link arriving with no current destination is
    // dropped, not retried.
    intent.removeExtra("app_link")
    val link = Uri.parse("sparse://open?" + query)
    val from = navController.currentDestination?.id ?: return
    val event = AnalyticsEvent.from("app_link")
    // The song share link (item=<id>): the song is loaded from the server and played.
    link.getQueryParameter("item")?.let { songId ->
        lifecycleScope.launch { SongDetailPlayCoroutine(mainViewModel, songId, event)() }
        // Returns from handleAppLink, so an item link wins over any album, artist or playlist
        // parameter in the same query.
        return
    }
    // Only the first present of album, artist, playlist opens; none of them means nothing happens.
    val task = link.getQueryParameter("album")?.let { AlbumNavigationTask(it, event, navController, from) }
        ?: link.getQueryParameter("artist")?.let { ArtistNavigationTask(it, event, navController, from) }
        ?: link.getQueryParameter("playlist")?.let { PlaylistOpener(it, event, navController, from) }
        ?: return
    // Posted to the root view, so navigation runs on the main thread after the current work rather
    // than inside this call.
    binding.root.post(task)
}

/** The version dialog's download button: the app's page in the store. */
fun MainActivity.openAppInStore() {
    try {
        // The market: scheme needs a store app; without one the generic error message shows
        // instead.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))
    } catch (e: ActivityNotFoundException) {
        showMessage(getString(R.string.something_went_wrong))
    }
}

/** The purchase use cases BeginPurchaseCoroutine asks for the packages. */
class PurchaseUseCases(private val profileRepository: ProfileRepository) {
    /** The packages on sale (cached by the repository after the first success). */
    suspend fun purchaseInfo() = profileRepository.purchaseInfoCoroutine()
}

/**
 * A new wrapper on each read; it holds nothing but the repository, so caching stays there.
 */
val MainViewModel.purchaseUseCases: PurchaseUseCases
    get() = PurchaseUseCases(profileRepository)

/**
 * Shows the packages sheet (BeginPurchaseCoroutine): buying hands (package id, code) to
 * DiscountPurchaseHandler, whose coroutine opens the payment page; "have an off code" opens the
 * code dialog. A free-trial package (extraInfo) has no flow in the build: the stand-in offers none.
 */
fun MainActivity.Companion.showPackagesSheet(activity: MainActivity, packages: PackagesResponse) {
    // The handler is used as a two-argument function taking (package id, code).
    @Suppress("UNCHECKED_CAST")
    val buy = DiscountPurchaseHandler(activity) as (String, String) -> Unit
    // The last callback does nothing.
    val sheet = PurchaseDialogFragment(packages, buy, { activity.showOffCodeDialog() }, {})
    // Kept on the activity before showing, so later steps of the purchase can reach the sheet.
    activity.packagesSheet = sheet
    sheet.showSafely(activity.supportFragmentManager)
}

/** A purchase has begun: the profile (licence) is read again from the server on the next refresh. */
fun AppPreference.onPurchaseStarted() = markProfileForUpdate()

/**
 * DiscountPurchaseHandler's coroutine: asks for the payment page of the package and opens it
 * (showPurchaseSheetCoroutine).
 */
class ShowPurchaseSheetCoroutine(
    private val activity: MainActivity,
    private val packageId: String,
    private val discount: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.showPurchaseSheetCoroutine(packageId, discount)
}

/**
 * The packages sheet's "have an off code" (planInfo): the code dialog; a code entered is checked
 * by offCodeDialogCoroutine (the code row of the merged PlaylistQueryOrCodeLaunch, in the
 * activity's lifecycle scope).
 */
fun MainActivity.showOffCodeDialog() {
    // Each code entered starts its own check in lifecycleScope, cancelled when the activity is
    // destroyed.
    val dialog = TextInputDialog { code: String -> lifecycleScope.launch { offCodeDialogCoroutine(code) } }
    lifecycleScope.launch { ShowUseOffCodeDialogLambda(this@showOffCodeDialog, dialog)() }
}

/** giftCode/haveOffCode: the code's detail; its error field says whether the code is taken. */
suspend fun ProfileRepository.checkDiscountCode(code: String) = processBody(api.checkGiftCode(code)) {
    // Every body is wrapped as data; whether the code is taken is read from its error field by the
    // caller.
    ApiResponse(data = it)
}

/** The packages priced with the off code. */
suspend fun ProfileRepository.getPurchaseInfoWithDiscount(code: String) = purchaseInfoWithDiscount(code)
