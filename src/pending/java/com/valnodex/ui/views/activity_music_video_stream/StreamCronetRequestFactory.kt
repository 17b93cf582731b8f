package com.valnodex.ui.views.activity_music_video_stream

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import app.cert.g_2
import app.cert.h_2
import i3.q_2
import i3.s_2
import org.chromium.net.CronetEngine

// StreamMusicVideoActivity's Cronet request factory, waiting for Cronet (org.chromium.net
// cronet-api, media3-datasource-cronet, play-services-cronet): the registry serves no Cronet, so the
// activity builds the default HTTP factory alone. g_2.d.b(this, h_2.a) is
// GoogleApiAvailability.isGooglePlayServicesAvailable, gms.net.a_2.a CronetProviderInstaller.installProvider,
// k3.c_2.a_2 CronetDataSource.Factory, s_2.a_2 DefaultHttpDataSource.Factory, q_2.a_2 DefaultDataSource.Factory.
fun StreamMusicVideoActivity.cronetRequestFactory(): Any {
        // Cronet is used when Play Services is available and the device is not a TV
        val requestFactory = if (g_2.d.b(
                this,
                h_2.a
                ) == 0 && (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType != Configuration.UI_MODE_TYPE_TELEVISION) {
            // The provider install runs before the engine is built.
            com.google.android.gms.net.a_2.a(this)
            // A new CronetEngine is built on every call.
            val cronetEngine = CronetEngine.Builder(this).build()
            val factory = k3.c_2.a_2(cronetEngine)
            // Timeouts are in milliseconds: 20000 gives each request 20 seconds.
            factory.d = 20000
            factory.e = 20000
            q_2.a_2(this, factory)
        } else {
            // Without Play Services, or on a TV, the plain HTTP factory gets 20000 on its two
            // fields.
            val factory = s_2.a_2()
            factory.c = 20000
            factory.b = 20000
            q_2.a_2(this, factory)
        }
    // Both branches wrap their factory in q_2.a_2, and the result is returned as Any.
    return requestFactory
}
