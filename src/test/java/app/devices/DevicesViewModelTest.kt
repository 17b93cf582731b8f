/*
 * Exercises DevicesViewModel through its event channel. setUp logs the same account in twice,
 * first as a tablet and then as this device, saves only the second login, and builds the view
 * model on the graph's AuthRepository. The test launches each action as a child coroutine of
 * runBlocking and reads events with next() in the order the view model sends them. A fetch yields
 * a refresh event and then the list; a delete yields one event carrying the removed device's id.
 */
package app.devices

import android.os.Build
import app.playback.events.DeviceList
import app.repository.TestAppGraph
import app.repository.login
import kotlinx.coroutines.launch
import app.util.Success
import com.valnodex.data.local.AppDatabase
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.SparseServer

/**
 * The devices screen's view model on the app graph's AuthRepository: it lists the server's devices, and deleting one removes it.
 */
@RunWith(RobolectricTestRunner::class)
class DevicesViewModelTest {
    private lateinit var server: SparseServer
    private lateinit var database: AppDatabase
    private lateinit var viewModel: DevicesViewModel

    @Before
    fun setUp() = runBlocking {
        server = SparseServer().start()
        val graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        val preference = graph.preference
        database = graph.database
        val repository = graph.authRepository
        // the same account signed in on a tablet first, then here
        repository.login(LoginRequest("demo@example.com", "demo1234", Device("Tablet", "tablet-uuid", "Tab S9", "14")))
        // The cast fails the test if this login did not succeed; its response is the one saved,
        // which makes phone-uuid the signed-in device.
        val login = repository.login(LoginRequest("demo@example.com", "demo1234", Device("Robolectric", "phone-uuid", Build.MODEL, Build.VERSION.RELEASE))) as Success<*>
        preference.saveLogin(login.data as com.valnodex.data.remote.responses.LoginResponse)
        viewModel = DevicesViewModel(repository)
    }

    @After
    fun tearDown() {
        database.close()
        server.stop()
    }

    /**
     * Suspends until the view model sends its next event, and casts it, so every event read this
     * way must be a DeviceList.
     */
    private suspend fun next(): DeviceList = viewModel.eventChannel.receive() as DeviceList

    @Test
    fun listsTheDevicesAndDeletingOneRemovesIt(): Unit = runBlocking {
        // Launched rather than awaited, so the action can send events while the test receives
        // them; join then makes sure it has finished.
        val fetch = launch { FetchDevicesListAction(viewModel)() }
        assert(next() is DeviceList.DeviceListRefreshed)
        val loaded = next()
        fetch.join()
        assertEquals(setOf("tablet-uuid", "phone-uuid"), loaded.devices!!.map { it.uuid }.toSet())

        val delete = launch { DeleteSessionAction(viewModel, "tablet-uuid")() }
        val deleted = next()
        delete.join()
        // The delete is answered with a DeviceListFailed event labelled with the deleted id; the
        // removal itself is checked by fetching again.
        assert(deleted is DeviceList.DeviceListFailed)
        assertEquals("tablet-uuid", deleted.label)

        val again = launch { FetchDevicesListAction(viewModel)() }
        // Skips the fetch's first event, the refresh.
        next()
        val reloaded = next()
        again.join()
        assertEquals(listOf("phone-uuid"), reloaded.devices!!.map { it.uuid })
    }
}
