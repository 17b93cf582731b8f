package com.valnodex.data.remote.ping

import E9.b_2
import M5.r_2
import X7.l_2
import X8.z
import android.os.Handler
import android.os.Looper
import com.valnodex.ui.views.activity_main.MainActivity
import com.valnodex.utils.AppPreference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import u9.E
import u9.l
import u9.o
import x9.C0_2
import x9.D_2
import x9.E_2
import x9.q_2

class DomainPingService(
    val appPreference: AppPreference,
    private val ping: DomainApi,
    private val domain: DomainApi,
    private val networkHelper: l_2,
) {

    private val job: q_2 = C0_2.a()
    private val scope: D_2 = E_2.a(b_2.k_2 + job)
    private val handler = Handler(Looper.getMainLooper())
    val domainsList = ConcurrentHashMap<String, Int>()
    var domainRequestFailedTimes: Int = 0
    private var isPingsStarted = false
    private var currentBestDomain = ""

    // Returns false when the domain answered fast enough and became the base url,
    // true when it answered slowly and null when the request failed.
    private suspend fun pingDomain(domain: String): Boolean? {
        try {
            // Domains ending in ".ir" keep their scheme as given; every other domain is moved from
            // http to https before pinging.
            val baseUrl: String = if (domain.o(".ir", false)) {
                domain
            } else {
                domain.l("http:", "https:")
            }
            val response = ping.ping("$baseUrl/appservice/ping")
            with(response.a) {
                val resTime = w - v
                domainsList[baseUrl] = resTime.toInt()
                // A time of 0 also counts as too slow, so a domain never wins on a zero or
                // negative measurement.
                if (resTime in 1..999) {
                    appPreference.l(baseUrl)
                    // remember the VPN state the domain was reached with
                    val newState = networkHelper.e()
                    appPreference.a.edit().putBoolean("is_vpn_was_on", newState).apply()
                    currentBestDomain = baseUrl
                    return false
                }
            }
            return true
        } catch (ex: Exception) {
            // On failure the key is removed as passed in, which for a rewritten https url is not
            // the key stored in domainsList.
            domainsList.remove(domain)
            return null
        }
    }

    fun pingDomains() {
        if (domainsList.isEmpty()) {
            val savedDomains = appPreference.a.getString("alternatives_domains", "")!!
            (if (savedDomains != "") savedDomains else ("http://app-mirror.example, " +
                    "https://app-main.example")).E(",").forEach {
                domainsList[it] = 0
            }
        }
        if (!isPingsStarted) isPingsStarted = true
        if (currentBestDomain.isEmpty())
            currentBestDomain = appPreference.a.getString("base_url", "https://app-main.example")!!
        scope.launch(b_2.k_2) {
            try {
                val removeList = mutableSetOf<String>()
                val exception = pingDomain(currentBestDomain)

                // pingDomain returns false only when the domain answered in 1..999 ms and was
                // stored as base url; both a slow answer (true) and a failure (null) fall through
                // to probing every known domain.
                if (exception != false) {
                    // The pings are run over a snapshot because pingDomain itself writes and
                    // removes keys in domainsList while the loop runs.
                    val mapCopy = HashMap<String, Int>(domainsList)
                    for (mutableEntry in mapCopy) {
                        val result = pingDomain(mutableEntry.key)
                        when (result) {
                            null -> {
                                // failed request
                                removeList.add(mutableEntry.key)
                            }
                            false -> {
                                // The first domain fast enough to become the base url ends the
                                // search, so later domains keep their old timings.
                                break
                            }
                            else -> {
                                // it's alright
                            }
                        }
                    }
                }
                // Failed domains are dropped only after the loop, so the snapshot walk is never
                // affected by removals.
                removeList.forEach {
                    domainsList.remove(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (MainActivity.p0)
                // The ping loop repeats every 10 s only while MainActivity.p0 is set; otherwise it
                // stops after this round.
                handler.postDelayed(reSchedulePing, 10_000)
        }
    }

    private val reScheduleDomainRequest: Runnable = Runnable {
        sendDomainRequest()
    }
    private val reSchedulePing = Runnable {
        pingDomains()
    }

    private fun releaseResources() {
        handler.removeCallbacks(reSchedulePing)
        handler.removeCallbacks(reScheduleDomainRequest)
        // Cancelling the job stops every coroutine started from scope; the service cannot launch
        // work afterwards.
        job.b(null)
    }

    private fun sendDomainRequest(pingAfter: Boolean = true) {
        // After two failed domain requests, stop retrying and fall back to pinging the saved or
        // default domains, once.
        if (domainRequestFailedTimes == 2) {
            if (!isPingsStarted)
                pingDomains()
            return
        }
        scope.launch {
            try {
                val response = domain.getDomain()
                if (response.a.z && response.b != null) {
                    val res = response.b as r_2
                    val domainStr = res.n("domain").l()
                    appPreference.l(domainStr)
                    val alternatives = res.n("alternatives").h()
                    val altsStr = alternatives.z {
                        it.l()
                    }
                    appPreference.a.edit().putString("alternatives_domains", altsStr).apply()
                    for (alternative in alternatives.h().k) {
                        domainsList[alternative.l()] = 0
                    }
                    domainRequestFailedTimes = 0
                    if (pingAfter)
                        pingDomains()
                    return@launch
                }
            } catch (e: Exception) {
            }
            // Each failed or unusable response counts one failure and retries after 500 ms, up to
            // the limit checked above.
            domainRequestFailedTimes++
            handler.postDelayed(reScheduleDomainRequest, 500)
        }
    }

    fun init() {

        val currentStatus = networkHelper.e()
        val lastStatus = appPreference.a.getBoolean("is_vpn_was_on", false)
        val domainList = appPreference.a.getString("alternatives_domains", "")!!
        val baseUrl = appPreference.a.getString("base_url", "https://app-main.example")!!

        // When the VPN state differs from the one the base url was last reached with, switch to
        // the first saved alternative that differs from it before asking for domains.
        if (currentStatus != lastStatus && domainList.isNotEmpty()) {
            for (selectedDomain in domainList.E(",")) {
                if (baseUrl != selectedDomain) {
                    appPreference.l(selectedDomain)
                    currentBestDomain = selectedDomain
                    break
                }
            }
        }

        // Pending retries and pings are cleared so repeated init calls do not stack duplicate
        // loops.
        handler.removeCallbacks(reScheduleDomainRequest)
        handler.removeCallbacks(reSchedulePing)

        sendDomainRequest()
    }

}
