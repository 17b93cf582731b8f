package com.valnodex.data.remote.ping

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.repository.TestAppGraph
import com.valnodex.BaseApplication
import com.valnodex.player.PlaybackService
import com.valnodex.ui.views.activity_main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.SparseServer
import java.net.ServerSocket

/**
 * The API domain selection: MainActivity starts DomainPingService as it starts; the service asks
 * base_url's server (the stand-in) for its domain and alternatives, stores them, and pings each over
 * https (the stand-in's TLS port, whose certificate the JVM trusts through javax.net.ssl.trustStore).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DomainPingServiceTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph

    @Before
    fun setUp() {
        server = SparseServer().start()
        val app = RuntimeEnvironment.getApplication()
        // The stand-in reached under another name: its reply names it as 127.0.0.1.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
            .putString("base_url", "http://localhost:${server.port()}").commit()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        graph = TestAppGraph(app)
        graph.signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun startedByMainActivityPingsTheServersDomainsAndTheOneAnsweringOverTlsBecomesBaseUrl() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        // Started-service intents are taken one by one until DomainPingService's; if none is
        // found, started stays null and the !! below fails.
        while (started == null) {
            val next = app.nextStartedService ?: break
            if (next.component?.className == DomainPingService::class.java.name) started = next
        }
        // The service is built from the intent MainActivity sent, with start id 1.
        val controller = Robolectric.buildService(DomainPingService::class.java, started!!).create().startCommand(0, 1)
        val service = controller.get()
        try {
            // Up to 400 rounds of 50 ms (about 20 s) for base_url to switch to the TLS address.
            for (i in 0 until 400) {
                if (graph.preference.baseUrl == server.tlsUrl()) break
                Thread.sleep(50)
            }
            // The alternatives are stored in the server's order, joined by ", ".
            assertEquals("${server.baseUrl()}, ${server.tlsUrl()}", graph.preference.prefs.getString("alternatives_domains", ""))
            // The plain address, moved to https:, fails and leaves the list; the TLS one answers.
            assertEquals(setOf(server.tlsUrl()), service.domainsList.keys)
            assertEquals(server.tlsUrl(), graph.preference.baseUrl)
        } finally {
            // Runs even when an assertion fails, so the service and activity are torn down every
            // time.
            controller.destroy()
            main.finish()
        }
    }

    @Test
    fun aChangedVpnStateMovesBaseUrlToTheFirstOtherSavedAlternativeBeforeAskingForDomains() {
        // ServerSocket(0) takes a free port and use closes it at once, so nothing listens at this
        // URL.
        val closed = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}" }
        // base_url was reached with a VPN on (there is none now) and no longer answers; the
        // alternatives as the service saves them (", " between).
        graph.preference.prefs.edit().putString("base_url", closed).putBoolean("is_vpn_was_on", true)
            .putString("alternatives_domains", "$closed, ${server.baseUrl()}").commit()
        // Started directly, without MainActivity's intent, so only the saved preferences steer it.
        val controller = Robolectric.buildService(DomainPingService::class.java).create().startCommand(0, 1)
        try {
            // Only the stand-in, reached at that alternative, answers the domain request; its TLS
            // address then wins the pings.
            for (i in 0 until 600) {
                if (graph.preference.baseUrl == server.tlsUrl()) break
                Thread.sleep(50)
            }
            assertEquals(server.tlsUrl(), graph.preference.baseUrl)
        } finally {
            controller.destroy()
        }
    }
}
