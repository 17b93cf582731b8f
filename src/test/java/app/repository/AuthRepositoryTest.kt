package app.repository

import android.content.Context
import android.os.Build
import androidx.room.Room
import app.core.AesKt
import app.util.Success
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.remote.DynamicBaseUrlInterceptor
import com.valnodex.data.remote.auth.AppBaseApi
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.utils.AppPreference
import di.modules.OkHttpClientProvider
import di.modules.RetrofitProvider
import kotlinx.coroutines.runBlocking
import okhttp3.ConnectionPool
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.SparseServer
import java.util.concurrent.TimeUnit

/**
 * Login and the IP/country refresh through AuthRepository, built as AppComponent builds it, against the server's
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private lateinit var server: SparseServer
    private lateinit var preference: AppPreference
    private lateinit var database: AppDatabase
    private lateinit var repository: AuthRepository

    @Before
    fun setUp() {
        server = SparseServer().start()
        val context = RuntimeEnvironment.getApplication()
        preference = AppPreference()
        preference.prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        preference.setBaseUrl(server.baseUrl())
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val client = OkHttpClientProvider.provideOkHttpClient(
            DynamicBaseUrlInterceptor(preference), { it.proceed(it.request()) }, ConnectionPool(5, 30L, TimeUnit.SECONDS)
        )
        val api = RetrofitProvider.provideRetrofit(client).create(AppBaseApi::class.java)
        repository = AuthRepository(api, preference, database, AesKt())
    }

    @After
    fun tearDown() {
        database.close()
        server.stop()
    }

    @Test
    fun loginStoresTheSession(): Unit = runBlocking {
        val device = Device("Robolectric", "0b6f5c2e-test-device", Build.MODEL, Build.VERSION.RELEASE)
        val login = repository.login(LoginRequest("demo@example.com", "demo1234", device)) as Success
        // as the login screen's view model stores it
        preference.saveLogin(login.data)
        assertTrue(preference.isLoggedIn)
        assertEquals(login.data.token, preference.token)
    }

    @Test
    fun aNewIpRefreshesTheCountry(): Unit = runBlocking {
        server.setCountry("DE")
        repository.updateLastIp()
        assertEquals("127.0.0.1", preference.prefs.getString("last_ip", null))
        assertEquals("DE", preference.prefs.getString("current_country", null))
    }
}
