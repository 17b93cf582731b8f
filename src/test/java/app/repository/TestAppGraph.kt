package app.repository

import android.app.Application
import android.content.ComponentName
import android.os.Build
import app.component.AppComponent
import app.util.Success
import com.valnodex.BaseApplication
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.player.PlaybackService
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The app's own singletons, taken from the AppComponent that BaseApplication builds, with the
 * base_url preference on the server's stand-in ([bindPlayer]: the player service is left bindable).
 */
class TestAppGraph(val context: Application, baseUrl: String? = null, bindPlayer: Boolean = false) {
    /**
     * The cast only succeeds when the test runs under BaseApplication.
     */
    val component = (context as BaseApplication).componentManager().generatedComponent() as AppComponent

    /**
     * This block runs before the properties below are initialized (declaration order), so both
     * components are unbindable before any provider is called.
     */
    init {
        // Room's cross-process invalidation service and the player service are not bound under Robolectric.
        shadowOf(context).declareComponentUnbindable(ComponentName(context, "androidx.room.MultiInstanceInvalidationService"))
        if (!bindPlayer) shadowOf(context).declareComponentUnbindable(ComponentName(context, PlaybackService::class.java))
    }

    /**
     * Because of declaration order, base_url is set before retrofit and the repositories below are
     * obtained.
     */
    val preference = component.appPreferenceProvider.get().apply { if (baseUrl != null) setBaseUrl(baseUrl) }
    val database = component.appDatabaseProvider.get()
    val aes = component.aesProvider.get()
    val authManager = component.sessionManagerProvider.get()
    val retrofit = component.retrofitProvider.get() as Retrofit
    val songRepository = component.songRepositoryProvider.get()
    val videoRepository = component.videoRepositoryProvider.get()
    val downloadRepository = component.downloadRepositoryProvider.get()
    val fetch = component.fetchProvider.get()
    val songUseCases = component.songUseCasesProvider.get()
    val streamUrlManager = component.streamUrlManagerProvider.get()
    val networkHelper = component.networkHelperProvider.get()
    val authRepository = component.authRepositoryProvider.get()

    /** Signs the stand-in's demo account in and stores the session, as the login screen's view model does. */
    fun signIn() = runBlocking {
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        // The cast throws when the login fails, which stops the test at setup.
        preference.saveLogin((authRepository.login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
    }
}
