package setting.telegrambot

import android.os.Build
import app.playback.events.BotState
import app.repository.AuthRepository
import app.repository.ProfileRepository
import app.repository.TestAppGraph
import app.repository.login
import app.util.Success
import com.valnodex.data.remote.auth.AppBaseApi
import com.valnodex.data.remote.main.ProfileApi
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.SparseServer

/**
 * The Telegram bot screen's view model, built as RepositoryComponent builds it (case 18): a fresh
 * account gets a pairing hash, and once the bot pairs with it the refresh shows the paired bot.
 */
@RunWith(RobolectricTestRunner::class)
class TelegramBotViewModelTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph
    private lateinit var viewModel: TelegramBotViewModel

    @Before
    fun setUp() = runBlocking {
        server = SparseServer().start()
        graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        val authRepository = AuthRepository(graph.retrofit.create(AppBaseApi::class.java), graph.preference, graph.database, graph.aes)
        val device = Device("Robolectric", "telegram-test-device", Build.MODEL, Build.VERSION.RELEASE)
        graph.preference.saveLogin((authRepository.login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
        viewModel = TelegramBotViewModel(ProfileRepository(graph.retrofit.create(ProfileApi::class.java)))
    }

    @After
    fun tearDown() {
        graph.database.close()
        server.stop()
    }

    private suspend fun next(): BotState = viewModel.state.first() as BotState

    @Test
    fun pairingShowsThePairedBot(): Unit = runBlocking {
        // the screen's refresh (TelegramBotViewModel.refresh runs this in its scope)
        launch { viewModel.getTelegramBotStatus() }
        assertTrue(next() is BotState.BotDisconnected)
        val pending = next().bot!!
        assertEquals("pending", pending.status)

        assertTrue(server.pairTelegram(pending.pairHash, "nika_tg", "Nika", "Rahimi"))
        launch { viewModel.getTelegramBotStatus() }
        val paired = next()
        assertTrue(paired is BotState.BotConnected)
        assertEquals("paired", paired.bot!!.status)
        assertEquals("Nika", paired.bot!!.firstname)
        assertEquals("nika_tg", paired.bot!!.username)
    }
}
