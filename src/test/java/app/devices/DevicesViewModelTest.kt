package app.devices

import android.content.Context
import android.os.Build
import androidx.room.Room
import app.core.AesKt
import app.playback.events.DeviceList
import app.repository.AuthRepository
import app.repository.login
import kotlinx.coroutines.launch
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.SparseServer
import java.util.concurrent.TimeUnit

/**
 * The devices screen's view model, built as RepositoryComponent builds it (the fragment needs the DI
 * graph, not yet on main): it lists the server's devices, and deleting one removes it.
 */
@RunWith(RobolectricTestRunner::class)
class DevicesViewModelTest {
    private lateinit var server: SparseServer
    private lateinit var database: AppDatabase
    private lateinit var viewModel: DevicesViewModel

    @Before
    fun setUp() = runBlocking {
        server = SparseServer().start()
        val context = RuntimeEnvironment.getApplication()
        val preference = AppPreference()
        preference.prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        preference.setBaseUrl(server.baseUrl())
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val client = OkHttpClientProvider.provideOkHttpClient(DynamicBaseUrlInterceptor(preference), {
            val token = preference.token
            it.proceed(if (token.isNullOrEmpty()) it.request() else it.request().newBuilder().addHeader("Authorization", "Bearer $token").build())
        }, ConnectionPool(5, 30L, TimeUnit.SECONDS))
        val repository = AuthRepository(RetrofitProvider.provideRetrofit(client).create(AppBaseApi::class.java), preference, database, AesKt())
        // the same account signed in on a tablet first, then here
        repository.login(LoginRequest("demo@example.com", "demo1234", Device("Tablet", "tablet-uuid", "Tab S9", "14")))
        val login = repository.login(LoginRequest("demo@example.com", "demo1234", Device("Robolectric", "phone-uuid", Build.MODEL, Build.VERSION.RELEASE))) as Success<*>
        preference.saveLogin(login.data as com.valnodex.data.remote.responses.LoginResponse)
        viewModel = DevicesViewModel(repository)
    }

    @After
    fun tearDown() {
        database.close()
        server.stop()
    }

    private suspend fun next(): DeviceList = viewModel.eventChannel.receive() as DeviceList

    @Test
    fun listsTheDevicesAndDeletingOneRemovesIt(): Unit = runBlocking {
        val fetch = launch { FetchDevicesListAction(viewModel)() }
        assert(next() is DeviceList.DeviceListRefreshed)
        val loaded = next()
        fetch.join()
        assertEquals(setOf("tablet-uuid", "phone-uuid"), loaded.devices!!.map { it.uuid }.toSet())

        val delete = launch { DeleteSessionAction(viewModel, "tablet-uuid")() }
        val deleted = next()
        delete.join()
        assert(deleted is DeviceList.DeviceListFailed)
        assertEquals("tablet-uuid", deleted.label)

        val again = launch { FetchDevicesListAction(viewModel)() }
        next()
        val reloaded = next()
        again.join()
        assertEquals(listOf("phone-uuid"), reloaded.devices!!.map { it.uuid })
    }
}
