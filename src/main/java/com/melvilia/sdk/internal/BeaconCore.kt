/*
 * Keeps the SDK's persisted device state, checks caller changes, and sends them to the server as
 * one device registration, then reports queued notification opens. Most setters replace the
 * immutable state with a copy, persist it through the store, and schedule a sync. scheduleSync
 * bumps a generation counter, so only the last task scheduled in a burst runs sync. sync captures
 * the state before its request, and acknowledge later removes only the changes that still match
 * that capture. configure must run first; until then sync and flushOpens return at once. A
 * non-null disabledReason also stops both until the next configure.
 */
package com.melvilia.sdk.internal

import com.melvilia.sdk.BeaconTagValue
import java.util.UUID

/**
 * The Beacon SDK's core: the platform-agnostic state + debounced sync
 * engine. It owns the [PersistedState] snapshot, validates tags, and pushes
 * the device record via [ApiClient] after a [DEBOUNCE_MILLIS] quiet window
 * (coalescing bursts). Open reports are queued and flushed in FIFO order —
 * fired separately (not debounced).
 *
 * All public methods are expected to be called from the host's main/serial
 * context; the debounce hop runs on the injected [Scheduler].
 */
internal class BeaconCore(
    private val store: StateStore,
    private val transport: HttpTransport,
    private val deviceSnapshot: () -> DeviceSnapshot,
    private val scheduler: Scheduler?,
    private val playerIdObserver: PlayerIdObserver = PlayerIdObserver { it() },
) {

    internal data class Configuration(val appId: String, val apiBaseUrl: String)

    // Set only when the server answers 400 "app_id not found". While it is non-null, sync and
    // flushOpens do nothing. configure clears it.
    var disabledReason: String? = null
        private set

    private var configuration: Configuration? = null
    var playerId: String? = null
        private set

    /** Thread-safe read of the current playerId, kept in sync with [playerId]. */
    @Volatile
    var playerIdCache: String? = null
        private set

    // Loaded once at construction. Every change replaces the whole value with a copy and then
    // calls persist.
    var state: PersistedState = store.loadState()
        private set
    // Each scheduleSync call increments this, and a scheduled task runs sync only if it still
    // holds the latest value. For example, three updateTags calls inside 300 ms schedule
    // generations 1, 2 and 3, and only task 3 syncs.
    private var syncGeneration: Int = 0
    private var retryAttempt: Int = 0

    /**
     * Schedules the next tick `min(1s · 2^attempt, 5min)` out (attempt
     * capped at 16). [sync] resets [retryAttempt] to 0 on every success, so
     * repeated failures back off strictly (2s, 4s, 8s, …, 5min).
     */
    private fun scheduleRetry() {
        // Incremented before use, so the first failure uses exponent 1.
        retryAttempt += 1
        val exponent = minOf(retryAttempt, 16)
        // Worked delays: attempt 8 gives 1,000 shl 8 = 256,000 ms, and attempt 9 gives 512,000,
        // which is capped to 300,000. Every later attempt therefore waits 5 minutes.
        val delay = minOf(RETRY_BASE_MILLIS shl exponent, MAX_RETRY_DELAY_MILLIS)
        scheduleSync(delay)
    }

    fun applicationDidEnterForeground() {
        // The immediate schedule also bumps the generation, so any pending backoff task is dropped
        // when it fires.
        retryAttempt = 0
        scheduleSync(delayMillis = 0)
    }

    fun configure(configuration: Configuration) {
        // When the appId differs, only the push token, permission and permissionRequested carry
        // over. Other fields, including pending tags, username, phone number and opens, take the
        // PersistedState defaults.
        state.appId?.let { previousAppId ->
            if (previousAppId != configuration.appId) {
                Log.info(
                    "App ID changed from $previousAppId to ${configuration.appId}; " +
                        "resetting local state",
                )
                state = PersistedState(
                    pushToken = state.pushToken,
                    permission = state.permission,
                    permissionRequested = state.permissionRequested,
                )
            }
        }
        state = state.copy(appId = configuration.appId)
        this.configuration = configuration
        disabledReason = null
        // The player id is stored per appId, so it is reloaded for the configured app.
        playerId = store.loadPlayerId(configuration.appId)
        playerIdCache = playerId
        playerIdObserver.update(playerId)
        persist()
        scheduleSync(delayMillis = 0)
    }

    fun markPermissionRequested() {
        // No sync follows this change, because permissionRequested is not part of the registration
        // that sync builds.
        if (state.permissionRequested) return
        state = state.copy(permissionRequested = true)
        persist()
    }

    fun setPermission(permission: String) {
        if (state.permission == permission) return
        state = state.copy(permission = permission)
        persist()
        scheduleSync()
    }

    fun setPhoneNumber(phoneNumber: String?) {
        // Null and "" both mean clear. An empty value skips the pattern check and is queued as
        // StringChange(null).
        val value = phoneNumber.orEmpty()
        // A non-empty value must be 1–32 ASCII digits, so "+8190…" or "090-1234" is rejected and
        // the state is left unchanged.
        if (value.isNotEmpty() && !PHONE_NUMBER.matches(value)) {
            Log.error("Ignoring phone number: use digits only (at most 32), e.g. 09012345678")
            return
        }
        // A null field means no pending change, while StringChange(null) is a pending clear.
        state = state.copy(pendingPhoneNumber = StringChange(value.ifEmpty { null }))
        persist()
        scheduleSync()
    }

    fun setPushToken(pushToken: String?) {
        // An unchanged token causes no write and no sync.
        if (state.pushToken == pushToken) return
        state = state.copy(pushToken = pushToken)
        persist()
        scheduleSync()
    }

    fun setUsername(username: String?) {
        // A whitespace-only name trims to "" and becomes a pending clear. Unlike the other
        // setters, there is no equality check, so every call persists and syncs.
        val value = username?.trim()
        state = state.copy(pendingUsername = StringChange(value?.takeIf { it.isNotEmpty() }))
        persist()
        scheduleSync()
    }

    fun updateTags(changes: Map<String, BeaconTagValue?>) {
        val pending = state.pendingTags.toMutableMap()
        for ((key, value) in changes) {
            // Invalid entries are skipped one by one, and the valid ones are still merged. A null
            // value is stored as-is in the pending map.
            if (!isValidTag(key, value)) continue
            pending[key] = value
        }
        state = state.copy(pendingTags = pending)
        persist()
        scheduleSync()
    }

    fun replaceTags(newTags: Map<String, BeaconTagValue>) {
        val valid = LinkedHashMap<String, BeaconTagValue>()
        for ((key, value) in newTags) {
            if (!isValidTag(key, value)) continue
            valid[key] = value
        }
        // A fresh token marks this replace request. If replaceTags runs again while a request is
        // in flight, the new token differs from the captured one, so acknowledge keeps the newer
        // replacement.
        state = state.copy(pendingTags = valid, pendingTagsReplace = UUID.randomUUID().toString())
        persist()
        scheduleSync()
    }

    fun recordOpen(notificationId: String, openedAtMillis: Long = System.currentTimeMillis()) {
        // Opens are deduplicated by notificationId. A repeated open is not queued again but still
        // triggers the flush below.
        val queued = state.pendingOpens.any { it.notificationId == notificationId }
        if (!queued) {
            val merged = state.pendingOpens + PendingOpen(notificationId, openedAtMillis)
            // Only the newest 100 are kept. With 100 queued, a new open drops the oldest one.
            val bounded = if (merged.size > MAX_PENDING_OPENS) {
                merged.subList(merged.size - MAX_PENDING_OPENS, merged.size).toList()
            } else {
                merged
            }
            state = state.copy(pendingOpens = bounded)
            persist()
        }
        val known = playerId
        if (known == null) {
            // The device record must exist first; bring the (debounced)
            // creation forward and let its success drive the open flush.
            scheduleSync(delayMillis = 0)
            return
        }
        // Without a scheduler, the open stays queued until sync or flushOpens is called directly.
        if (scheduler != null) flushOpens()
    }

    fun scheduleSync(delayMillis: Long = DEBOUNCE_MILLIS) {
        // Without a scheduler, this does nothing, and the host must call sync itself.
        val scheduler = scheduler ?: return
        val generation = ++syncGeneration
        scheduler.schedule(delayMillis) {
            if (generation == syncGeneration) sync()
        }
    }

    fun sync() {
        val configuration = configuration ?: return
        if (disabledReason != null) return
        val client = ApiClient(configuration.apiBaseUrl, configuration.appId, transport)
        var retriedWithoutPlayerId = false
        while (true) {
            // This capture is what acknowledge later subtracts. Changes made while register is in
            // flight are not in it.
            val snapshotChanges = state
            val device = deviceSnapshot()
            val update = DeviceRegistration(
                playerId = playerId,
                appId = configuration.appId,
                pushToken = snapshotChanges.pushToken,
                notificationPermission = snapshotChanges.permission,
                timezone = device.timezone,
                languageCode = device.languageCode,
                deviceModel = device.deviceModel,
                osVersion = device.osVersion,
                sdkVersion = "0.1.0",
                appVersion = device.appVersion,
                username = snapshotChanges.pendingUsername,
                phoneNumber = snapshotChanges.pendingPhoneNumber,
                tags = if (snapshotChanges.pendingTags.isEmpty() &&
                    snapshotChanges.pendingTagsReplace == null
                ) {
                    // Tags are omitted when nothing is pending and no replace is marked. A replace
                    // with an empty map still sends an empty map with replaceTags true.
                    null
                } else {
                    snapshotChanges.pendingTags
                },
                replaceTags = snapshotChanges.pendingTagsReplace != null,
            )
            try {
                val response = client.register(update)
                // The server returns the player id. A new or changed id is saved and announced
                // before acknowledging.
                if (response != playerId) {
                    setPlayerId(response, appId = configuration.appId)
                    Log.info("Registered with playerId $response")
                }
                acknowledge(snapshotChanges)
                // A successful round trip ends any backoff: the next failure
                // starts again from the shortest delay.
                retryAttempt = 0
                Log.debug("Device synced")
            } catch (error: ApiError) {
                if (error.isRetryable) {
                    Log.warning("Device registration failed ($error); will retry")
                    scheduleRetry()
                    return
                }
                // The pending changes are kept here, not acknowledged, and the SDK stays disabled
                // until configure runs again.
                if (error is ApiError.Http && error.status == 400 &&
                    error.serverMessage == "app_id not found"
                ) {
                    disabledReason = "App ID ${configuration.appId} was not found on the Beacon server"
                    Log.error("$disabledReason. Check the appId passed to Beacon.initialize.")
                    return
                }
                // A stale player id is cleared and the request is repeated once without it. The
                // flag stops a second 404 from looping.
                if (error is ApiError.Http && error.status == 404 &&
                    playerId != null && !retriedWithoutPlayerId
                ) {
                    Log.info("Player ${playerId!!} not found on the server; registering again")
                    setPlayerId(null, appId = configuration.appId)
                    retriedWithoutPlayerId = true
                    continue
                }
                Log.error(
                    "Device registration rejected ($error); discarding the rejected " +
                        "tag/username/phone number changes",
                )
                // Any other non-retryable error drops the captured changes so the same rejected
                // request is not resent forever.
                acknowledge(snapshotChanges)
            }
            break
        }
        // Reached only after success or a rejected request. Retryable failures and the disabled
        // case return before this point.
        flushOpens()
    }

    fun flushOpens() {
        val configuration = configuration ?: return
        val known = playerId ?: return
        if (disabledReason != null) return
        val client = ApiClient(configuration.apiBaseUrl, configuration.appId, transport)
        while (true) {
            // The queue is processed head first. The head is removed after success or a
            // non-retryable error. A retryable error returns and leaves it at the front.
            val open = state.pendingOpens.firstOrNull() ?: break
            try {
                client.reportOpen(
                    open.notificationId,
                    known,
                    open.openedAtMillis,
                )
                Log.debug("Reported open for notification ${open.notificationId}")
            } catch (error: ApiError) {
                if (error.isRetryable) {
                    Log.warning("Reporting open failed ($error); will retry")
                    scheduleRetry()
                    return
                }
                Log.warning("Dropping open for notification ${open.notificationId}: $error")
            }
            state = state.copy(
                pendingOpens = state.pendingOpens.filter {
                    it.notificationId != open.notificationId
                },
            )
            persist()
        }
    }

    private fun setPlayerId(value: String?, appId: String) {
        playerId = value
        playerIdCache = value
        playerIdObserver.update(value)
        // The id is saved under appId, matching the per-app lookup in configure.
        store.savePlayerId(value, appId)
    }

    private fun persist() {
        store.saveState(state)
    }

    /**
     * Subtracts the acknowledged change-set from the live state, preserving
     * anything that changed while the request was in flight.
     */
    private fun acknowledge(snapshot: PersistedState) {
        var current = state
        // Tags are acknowledged only if the replace token is unchanged. Each key is removed only
        // if its value still equals the sent value. For example, if {a=1} was sent and a=2 was set
        // in flight, a=2 stays pending. A changed token leaves all tags untouched.
        current = if (current.pendingTagsReplace == snapshot.pendingTagsReplace) {
            var updatedTags = current.pendingTags.toMutableMap()
            for ((key, value) in snapshot.pendingTags) {
                if (updatedTags.containsKey(key) && updatedTags[key] == value) {
                    updatedTags.remove(key)
                }
            }
            current.copy(pendingTags = updatedTags, pendingTagsReplace = null)
        } else {
            current
        }
        // Compared with ==, so a username set again to the same value during the request is also
        // treated as acknowledged.
        current = if (current.pendingUsername == snapshot.pendingUsername) {
            current.copy(pendingUsername = null)
        } else {
            current
        }
        current = if (current.pendingPhoneNumber == snapshot.pendingPhoneNumber) {
            current.copy(pendingPhoneNumber = null)
        } else {
            current
        }
        state = current
        persist()
    }

    private fun isValidTag(key: String, value: BeaconTagValue?): Boolean {
        // Keys must be 1–128 characters drawn from letters, digits, underscore, hyphen and colon.
        if (!TAG_KEY.matches(key)) {
            Log.error("Ignoring tag \"$key\": keys may only contain letters, digits, _ - : (max 128)")
            return false
        }
        // A null value skips value validation, so removals only need a valid key.
        value?.getValidationError()?.let {
            Log.error("Ignoring tag \"$key\": $it")
            return false
        }
        return true
    }

    internal companion object {
        const val DEBOUNCE_MILLIS: Long = 300
        private const val RETRY_BASE_MILLIS: Long = 1_000
        const val MAX_RETRY_DELAY_MILLIS: Long = 300_000
        const val MAX_PENDING_OPENS = 100
        private val TAG_KEY = Regex("^[A-Za-z0-9_\\-:]{1,128}$")

        /** Digits only, at most 32. */
        private val PHONE_NUMBER = Regex("^[0-9]{1,32}$")
    }
}
