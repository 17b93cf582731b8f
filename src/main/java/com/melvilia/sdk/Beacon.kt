package com.melvilia.sdk

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.melvilia.sdk.internal.BeaconCore
import com.melvilia.sdk.internal.BeaconMessage
import com.melvilia.sdk.internal.DeviceSnapshot
import com.melvilia.sdk.internal.FileStateStore
import com.melvilia.sdk.internal.Log
import com.melvilia.sdk.internal.NotificationDisplay
import com.melvilia.sdk.internal.PlayerIdObserver
import com.melvilia.sdk.internal.Scheduler
import com.melvilia.sdk.internal.UrlConnectionTransport
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * The entry point of the SDK: a thin façade over the core.
 *
 * ```kotlin
 * class App : Application() {
 *     override fun onCreate() {
 *         super.onCreate()
 *         Beacon.logLevel = BeaconLogLevel.DEBUG   // in development
 *         Beacon.initialize(this, BuildConfig.APP_ID, options)
 *     }
 * }
 * ```
 *
 * The app creates the Firebase project and adds `google-services.json`; Beacon
 * never touches Firebase configuration and only fetches the push token.
 */
public object Beacon {

    /** Intent extra on the launch intent, holding the id of the opened notification. */
    public const val EXTRA_NOTIFICATION_ID: String = "com.melvilia.sdk.NOTIFICATION_ID"

    /**
     * Guards openedHandler and undeliveredOpen together, so an open recorded while a handler is
     * being set is either handed to that handler or kept for it, never missed by both.
     */
    private val lock = Any()

    // Set by initialize() and read from other threads.
    @Volatile private var options: BeaconOptions? = null
    @Volatile private var appContext: Context? = null

    /** Created on first use. */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // Created on first use, on the SDK's thread.
    @Volatile private var core: BeaconCore? = null

    /**
     * Holds one open at most; a second open with no handler set replaces the first.
     */
    private var undeliveredOpen: BeaconOpenedNotification? = null
    private var openedHandler: ((BeaconOpenedNotification) -> Unit)? = null
    /**
     * Player id changes are delivered through the main thread.
     */
    private val playerIdObserver = PlayerIdObserver { call -> mainHandler.post { call() } }
    private var lifecycleRegistered = false

    /** How much the SDK writes to logcat. Settable at any time. */
    @JvmStatic
    public var logLevel: BeaconLogLevel
        get() { return Log.level }
        set(value) { Log.level = value }

    /** Called with each silent notification. */
    @JvmStatic
    @Volatile
    public var onBackgroundNotification: ((BeaconBackgroundNotification) -> Unit)? = null

    /**
     * Called on the main thread with each opened notification. Setting it replays one
     * notification that was opened before a handler was set.
     */
    @JvmStatic
    public var onNotificationOpened: ((BeaconOpenedNotification) -> Unit)?
        get() { synchronized(lock) { return openedHandler } }
        set(value) {
            val pending: BeaconOpenedNotification?
            synchronized(lock) {
                openedHandler = value
                // Taking and clearing under the lock means a stored open is replayed once, even if
                // two setters race.
                pending = if (value != null) { undeliveredOpen.also { undeliveredOpen = null } } else { null }
            }
            // Replay only when there is a listener to receive it: discarding it here would
            // drop a notification open no listener ever sees.
            if (value != null && pending != null) { mainHandler.post { value(pending) } }
        }

    /** Called on the main thread with the new player id when it changes. */
    @JvmStatic
    public var onPlayerIdChanged: ((String) -> Unit)?
        get() = playerIdObserver.onChange
        set(value) { playerIdObserver.onChange = value }

    /** The player id, once the server has assigned one. */
    @JvmStatic
    public val playerId: String? get() { return core?.playerIdCache }

    /**
     * Starts Beacon. Call from [Application.onCreate].
     *
     * @param context An [Application], or an [Activity]/[Service] (its application context is kept).
     * @param appId The app id.
     * @param options The API URL and behavior.
     */
    @JvmStatic
    public fun initialize(context: Context, appId: String, options: BeaconOptions) {
        val applicationContext = context.applicationContext
        // A core built for another Application (its state store is that app's files) is not reused.
        if (appContext != null && appContext !== applicationContext) core = null
        appContext = applicationContext
        this.options = options
        Log.info("Initializing app $appId")
        // The app id is trimmed, so surrounding whitespace from configuration does not reach the
        // server.
        perform(applicationContext) { it.configure(BeaconCore.Configuration(appId.trim(), options.apiBaseUrl)) }
        refreshPermissionStatus(applicationContext)
        // Registration and the flag it sets are only touched on the main thread.
        mainHandler.post { registerLifecycleCallbacks(applicationContext) }
        fetchPushToken(applicationContext)
    }

    /** Asks the user for the notification permission (the Android 13+ prompt). */
    @JvmStatic
    @JvmOverloads
    public fun requestPermission(activity: ComponentActivity, callback: ((Boolean) -> Unit)? = null) {
        val context = activity.applicationContext
        // Below Android 13 there is no runtime prompt, so the answer is whether notifications are
        // enabled, which can be false if the user turned them off in settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            refreshPermissionStatus(context)
            val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            // Always answer asynchronously, as the prompt does.
            mainHandler.post { callback?.invoke(enabled) }
            return
        }
        // Each registration gets its own key.
        var launcher: ActivityResultLauncher<String>? = null
        // Keys must differ per registration; the counter gives ".permission.1", ".permission.2"
        // and so on.
        val key = "com.melvilia.sdk.permission.${permissionRequests.incrementAndGet()}"
        // The callback unregisters its own launcher, which is why launcher is declared before it
        // is assigned; after one result the registry keeps nothing.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestPermission()) { granted ->
            launcher?.unregister()
            // This is queued on the single SDK thread before the refresh below, so the refresh
            // reads permissionRequested as true and reports "denied" rather than "notDetermined"
            // after a refusal.
            perform(context) { it.markPermissionRequested() }
            refreshPermissionStatus(context)
            callback?.invoke(granted)
        }
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private val permissionRequests = AtomicInteger()

    /** Passes a new push token to the SDK. */
    @JvmStatic
    public fun onNewToken(context: Context, token: String) {
        Log.debug("FCM token: $token")
        perform(context.applicationContext) { it.setPushToken(token) }
    }

    /**
     * Handles a remote message. Call from [FirebaseMessagingService.onMessageReceived].
     *
     * @return `true` if this was a Beacon message (and was handled); `false` otherwise —
     *   in which case the app should handle it itself.
     */
    @JvmStatic
    public fun handleMessage(context: Context, message: RemoteMessage): Boolean =
        handleData(context, message.data)

    // Parses and shows a message from its data.
    internal fun handleData(context: Context, data: Map<String, String>): Boolean {
        // A null parse means the message is not Beacon's; false leaves it to the app.
        val notification = BeaconMessage.parse(data) ?: return false
        Log.info(
            "Beacon notification received: id=${notification.notificationId}, title=${notification.title}, " +
                "body=${notification.body}, data=${notification.data}"
        )

        if (notification.silent) {
            val handler = onBackgroundNotification
            if (handler == null) {
                Log.warning("Silent notification ${notification.notificationId} received but Beacon.onBackgroundNotification is not set")
            } else {
                Log.debug("Silent notification ${notification.notificationId} received")
                // A developer callback must not be able to take the SDK down with it.
                runCatching { handler(notification.toBackground()) }.onFailure { Log.error("onBackgroundNotification threw", it) }
            }
            // A silent message is consumed even when no handler is set.
            return true
        }

        // Options are read once so the check and the display use the same instance.
        var current = options
        if (current == null) {
            // A notification that lands before initialize() is still shown, with default
            // options, rather than lost.
            current = BeaconOptions("")
            Log.warning("Notification received before Beacon.initialize; call it from Application.onCreate")
        }
        // A message suppressed in the foreground still returns true, since it was Beacon's.
        if (!current.showNotificationsInForeground && isInForeground) {
            Log.debug("Notification ${notification.notificationId} not shown: the app is in the foreground")
            return true
        }

        NotificationDisplay.show(context.applicationContext, notification, current)
        return true
    }

    /** Sets a tag to a string value. */
    @JvmStatic
    public fun setTag(key: String, value: String) { addTags(mapOf(key to value)) }

    /** Sets a tag to an integer value. */
    @JvmStatic
    public fun setTag(key: String, value: Int) { addTags(mapOf(key to value)) }

    /** Sets a tag to an integer value. */
    @JvmStatic
    public fun setTag(key: String, value: Long) { addTags(mapOf(key to value)) }

    /** Sets a tag to a boolean value. */
    @JvmStatic
    public fun setTag(key: String, value: Boolean) { addTags(mapOf(key to value)) }

    /** Sets a tag to a date. */
    @JvmStatic
    public fun setTag(key: String, value: Date) { addTags(mapOf(key to value)) }

    /** Sets or updates tags. */
    @JvmStatic
    public fun addTags(tags: Map<String, Any>) { val typed = typedTags(tags); perform { it.updateTags(typed) } }

    /** Replaces every tag with [tags]. */
    @JvmStatic
    public fun setTags(tags: Map<String, Any>) { val typed = typedTags(tags); perform { it.replaceTags(typed) } }

    /** Sets the user's username. */
    @JvmStatic
    public fun setUsername(username: String?) { perform { it.setUsername(username) } }

    /** Sets the user's phone number. */
    @JvmStatic
    public fun setPhoneNumber(phoneNumber: String?) { perform { it.setPhoneNumber(phoneNumber) } }

    /** Removes the given tags. */
    @JvmStatic
    public fun deleteTags(keys: Collection<String>) {
        // A null value removes the tag.
        val removed = keys.associateWith { null }
        // Every key maps to null, which updateTags treats as a removal.
        perform { it.updateTags(removed) }
    }

    /** Removes every tag from the device. */
    @JvmStatic
    public fun deleteAllTags() { perform { it.replaceTags(emptyMap()) } }

    // Keeps the values the SDK can send and logs the others.
    private fun typedTags(tags: Map<String, Any>): Map<String, BeaconTagValue> =
        tags.entries.mapNotNull { (key, value) ->
            val tag = BeaconTagValue.from(value)
            // A bad value drops only its own tag. For {"a" to 1, "b" to listOf<Int>()}, only "a"
            // is sent.
            if (tag == null) { Log.error("Ignoring tag \"$key\": use a String, Int, Long, Boolean or Date value, not ${value.javaClass.simpleName}") }
            tag?.let { key to it }
        }.toMap()

    /**
     * The counter only changes in lifecycle callbacks; until they are registered it stays 0 and
     * the app counts as background.
     */
    private val isInForeground: Boolean get() = startedActivities > 0
    private var startedActivities = 0

    private fun registerLifecycleCallbacks(context: Context) {
        if (lifecycleRegistered) return
        // Only an Application can register the callbacks; otherwise the flag stays false.
        val application = context as? Application ?: return
        lifecycleRegistered = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Only the 0 to 1 step counts as entering the foreground. Moving between two
                // activities goes 1, 2, 1 because the next one starts before the previous stops.
                if (++startedActivities == 1) {
                    // The user may have granted the permission from the system settings.
                    refreshPermissionStatus(context)
                    perform(context) { it.applicationDidEnterForeground() }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                // Clamped at zero, because an activity started before registration is stopped
                // without ever having been counted.
                startedActivities = max(0, startedActivities - 1)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun refreshPermissionStatus(context: Context) {
        perform(context) {
            val status = when {
                // Enabled means "authorized". On 13+, never asked and not granted means
                // "notDetermined". Everything else, including disabled notifications below 13, is
                // "denied".
                NotificationManagerCompat.from(context).areNotificationsEnabled() -> "authorized"
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    !it.state.permissionRequested &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED -> "notDetermined"
                else -> "denied"
            }
            it.setPermission(status)
        }
    }

    /** Records that a notification was opened, and notifies [onNotificationOpened]. */
    internal fun notificationOpened(activity: Activity, raw: String) {
        val notification = BeaconMessage.parseJson(raw) ?: return
        val context = activity.applicationContext
        perform(context) { it.recordOpen(notification.notificationId) }
        val opened = notification.toOpened()
        val handler: ((BeaconOpenedNotification) -> Unit)?
        synchronized(lock) {
            handler = openedHandler
            // The open is stored only when there is no handler; the handler itself is called
            // outside the lock, on the main thread.
            if (handler == null) { undeliveredOpen = opened }
        }
        handler?.let { mainHandler.post { it(opened) } }

        // With no options yet, the app is opened, as if openAppOnTap were true.
        if (options?.openAppOnTap != false) {
            val intent = context.packageManager
                .getLaunchIntentForPackage(context.packageName)
                ?.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    putExtra(EXTRA_NOTIFICATION_ID, notification.notificationId)
                }
            if (intent == null) Log.warning("No launcher activity to open")
            else activity.startActivity(intent)
        }
    }

    private fun fetchPushToken(context: Context) {
        // FirebaseApp.getInstance throws IllegalStateException when the default Firebase app was
        // never initialized.
        val messaging = try {
            FirebaseMessaging.getInstance(FirebaseApp.getInstance())
        } catch (e: IllegalStateException) {
            Log.error(
                "Firebase is not set up, so there is no push token. Add google-services.json " +
                    "and the com.google.gms.google-services Gradle plugin to the app.",
                e
            )
            return
        }
        messaging.token.addOnCompleteListener { task ->
            if (task.isSuccessful && task.result != null) {
                // The fetched token takes the same path as one delivered by the messaging service.
                onNewToken(context, task.result)
            } else {
                Log.error("Could not get the FCM token; will retry on the next launch", task.exception)
            }
        }
    }

    /** Runs [block] off the caller's thread, on the core's thread; failures are logged. */
    private fun perform(context: Context? = appContext, block: (BeaconCore) -> Unit) {
        // The context is null only when no caller passed one and initialize has not run.
        // onNewToken, handleData and notificationOpened pass their own context, so they work
        // earlier.
        val app = context?.applicationContext ?: run {
            Log.error("Call Beacon.initialize before using the SDK")
            return
        }
        // The single thread runs blocks in the order they were submitted; the core is created by
        // the first block that needs it.
        executor.execute {
            guarded {
                val beacon = core ?: BeaconCore(
                    FileStateStore(app),
                    UrlConnectionTransport(),
                    { DeviceSnapshot.current(app) },
                    scheduler,
                    playerIdObserver,
                ).also { core = it }
                block(beacon)
            }
        }
    }

    private fun guarded(block: () -> Unit) {
        // Catches Throwable so a failing block is logged and the blocks queued after it still run.
        try { block() } catch (e: Throwable) { Log.error("Unexpected error", e) }
    }

    /** The single daemon thread Beacon does its work on. */
    private val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "BeaconSDK").apply { isDaemon = true }
    }

    /** Runs a re-scheduled task on the SDK's own thread. */
    private val scheduler: Scheduler = Scheduler { delayMs, task ->
        executor.schedule(Runnable { guarded(task) }, delayMs, TimeUnit.MILLISECONDS)
    }
}
