/*
 * Keeps a working base URL for the app by asking a domain endpoint for the current domain and its
 * alternatives, then timing pings against known domains. Each start runs init(), which may switch
 * to another saved domain when the VPN state changed and then calls sendDomainRequest(). After two
 * failed requests it stops asking and starts pingDomains(), which tests the current best domain
 * first and scans the others only if that one is slow or fails. Pinging repeats every 10 seconds
 * while MainActivity.isRunning. domainsList and the counters are shared between IO coroutines and
 * main-thread handler callbacks.
 */
package com.valnodex.data.remote.ping

import kotlinx.coroutines.Dispatchers
import com.google.gson.JsonObject
import app.media2.NetworkHelper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.utils.AppPreference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import android.os.IBinder
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class DomainPingService : Hilt_DomainPingService() {
    @Inject lateinit var appPreference: AppPreference
    @Inject lateinit var ping: DomainApi
    @Inject lateinit var domain: DomainApi
    @Inject lateinit var networkHelper: NetworkHelper

    private val job: CompletableJob = Job()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    private val handler = Handler(Looper.getMainLooper())
    val domainsList = ConcurrentHashMap<String, Int>()
    var domainRequestFailedTimes: Int = 0
    private var isPingsStarted = false
    private var currentBestDomain = ""

    // Returns false when the domain answered fast enough and became the base url,
    // true when it answered slowly and null when the request failed.
    private suspend fun pingDomain(domain: String): Boolean? {
        try {
            val baseUrl: String = if (domain.endsWith(".ir", false)) {
                domain
            } else {
                domain.replace("http:", "https:")
            }
            val response = ping.ping("$baseUrl/appservice/ping")
            with(response.raw()) {
                // Uses the timestamps of the underlying OkHttp response; sent at 1000 and received
                // at 1450 gives 450, which is in 1..999 and wins, while 1000 or more counts as
                // slow.
                val resTime = receivedResponseAtMillis - sentRequestAtMillis
                domainsList[baseUrl] = resTime.toInt()
                if (resTime in 1..999) {
                    appPreference.setBaseUrl(baseUrl)
                    // remember the VPN state the domain was reached with
                    val newState = networkHelper.isVpnOn()
                    appPreference.prefs.edit().putBoolean("is_vpn_was_on", newState).apply()
                    // Makes the next round try this domain first.
                    currentBestDomain = baseUrl
                    return false
                }
            }
            return true
        } catch (ex: Exception) {
            // Any thrown exception, such as a network error, counts as a failed request.
            domainsList.remove(domain)
            return null
        }
    }

    fun pingDomains() {
        if (domainsList.isEmpty()) {
            // Only an empty map is refilled, so measured entries survive between rounds; with
            // nothing saved, the two built-in domains are used.
            val savedDomains = appPreference.prefs.getString("alternatives_domains", "")!!
            (if (savedDomains != "") savedDomains else ("http://app-mirror.example, " +
                    "https://app-main.example")).split(",").forEach {
                domainsList[it] = 0
            }
        }
        // Lets sendDomainRequest() see that pinging already runs, so its fallback does not start a
        // second loop.
        if (!isPingsStarted) isPingsStarted = true
        if (currentBestDomain.isEmpty())
            currentBestDomain = appPreference.prefs.getString("base_url", "https://app-main.example")!!
        scope.launch(Dispatchers.IO) {
            try {
                val removeList = mutableSetOf<String>()
                val exception = pingDomain(currentBestDomain)

                // false means the current best domain answered in under a second and nothing else
                // needs testing; slow or failed results trigger a full scan.
                if (exception != false) {
                    // Iterates a snapshot, because pingDomain() writes to and removes from
                    // domainsList during the loop.
                    val mapCopy = HashMap<String, Int>(domainsList)
                    for (mutableEntry in mapCopy) {
                        val result = pingDomain(mutableEntry.key)
                        when (result) {
                            null -> {
                                // failed request
                                removeList.add(mutableEntry.key)
                            }
                            false -> {
                                // The first fast domain is already saved as base URL, so the scan
                                // stops.
                                break
                            }
                            else -> {
                                // it's alright
                            }
                        }
                    }
                }
                removeList.forEach {
                    domainsList.remove(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Once MainActivity stops running, the loop ends until the next init().
            if (MainActivity.isRunning)
                handler.postDelayed(reSchedulePing, 10_000)
        }
    }

    private val reScheduleDomainRequest: Runnable = Runnable {
        sendDomainRequest()
    }
    private val reSchedulePing = Runnable {
        pingDomains()
    }

    /**
     * Cancelling the job stops coroutines still in flight, and removing callbacks stops scheduled
     * retries.
     */
    private fun releaseResources() {
        handler.removeCallbacks(reSchedulePing)
        handler.removeCallbacks(reScheduleDomainRequest)
        job.cancel(null)
    }

    private fun sendDomainRequest(pingAfter: Boolean = true) {
        // After the second failure the service stops asking for domains and falls back to pinging,
        // unless pinging has already started.
        if (domainRequestFailedTimes == 2) {
            if (!isPingsStarted)
                pingDomains()
            return
        }
        scope.launch {
            try {
                val response = domain.getDomain()
                if (response.isSuccessful && response.body() != null) {
                    // A body without "domain" or "alternatives" throws here and is handled like a
                    // failed request.
                    val res = response.body() as JsonObject
                    val domainStr = res.get("domain").asString
                    appPreference.setBaseUrl(domainStr)
                    val alternatives = res.get("alternatives").asJsonArray
                    val altsStr = alternatives.joinToString {
                        it.asString
                    }
                    appPreference.prefs.edit().putString("alternatives_domains", altsStr).apply()
                    for (alternative in alternatives.asJsonArray) {
                        domainsList[alternative.asString] = 0
                    }
                    // A success resets the counter, so later failures again get two attempts.
                    domainRequestFailedTimes = 0
                    if (pingAfter)
                        pingDomains()
                    return@launch
                }
            } catch (e: Exception) {
            }
            // Reached on an unsuccessful response, a null body or an exception; the request is
            // retried 500 ms later.
            domainRequestFailedTimes++
            handler.postDelayed(reScheduleDomainRequest, 500)
        }
    }

    fun init() {

        val currentStatus = networkHelper.isVpnOn()
        val lastStatus = appPreference.prefs.getBoolean("is_vpn_was_on", false)
        val domainList = appPreference.prefs.getString("alternatives_domains", "")!!
        val baseUrl = appPreference.prefs.getString("base_url", "https://app-main.example")!!

        if (currentStatus != lastStatus && domainList.isNotEmpty()) {
            for (selectedDomain in domainList.split(",")) {
                if (baseUrl != selectedDomain) {
                    appPreference.setBaseUrl(selectedDomain)
                    currentBestDomain = selectedDomain
                    break
                }
            }
        }

        // Clears pending retries and resets state, so repeated starts do not stack parallel
        // request or ping loops.
        handler.removeCallbacks(reScheduleDomainRequest)
        handler.removeCallbacks(reSchedulePing)
        domainRequestFailedTimes = 0
        isPingsStarted = false

        sendDomainRequest()
    }

    // The service's own part. Each start (MainActivity.onStart) runs init() again; the
    // loop stops with the service.
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        init()
        // The system will not recreate the service after killing it; a new start must come from
        // the app.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }
}
