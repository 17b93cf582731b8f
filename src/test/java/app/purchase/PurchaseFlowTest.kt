package app.purchase

import android.os.Build
import app.profile.support.ProfileViewModel
import app.repository.AuthRepository
import app.repository.ProfileRepository
import app.repository.TestAppGraph
import app.repository.getPaymentGateway
import app.repository.login
import app.repository.purchaseInfoCoroutine
import app.util.Success
import com.valnodex.data.remote.auth.AppBaseApi
import com.valnodex.data.remote.main.ProfileApi
import com.valnodex.data.remote.requests.login.Device
import com.valnodex.data.remote.requests.login.LoginRequest
import com.valnodex.data.remote.responses.PaymentUrl
import com.valnodex.data.remote.responses.purchase.PackagesResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.SparseServer

/**
 * The purchase flow as MainActivity drives it (BeginPurchaseCoroutine lists the packages for the
 * purchase sheet, whose buy handler asks for the payment gateway): buying yields a payment URL
 * and the account, read back from the server, stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseFlowTest {
    private lateinit var server: SparseServer
    private lateinit var graph: TestAppGraph
    private lateinit var authRepository: AuthRepository

    @Before
    fun setUp() = runBlocking {
        server = SparseServer().start()
        graph = TestAppGraph(RuntimeEnvironment.getApplication(), server.baseUrl())
        authRepository = AuthRepository(graph.retrofit.create(AppBaseApi::class.java), graph.preference, graph.database, graph.aes)
        val device = Device("Robolectric", "purchase-test-device", Build.MODEL, Build.VERSION.RELEASE)
        graph.preference.saveLogin((authRepository.login(LoginRequest("demo@example.com", "demo1234", device)) as Success).data)
    }

    @After
    fun tearDown() {
        graph.database.close()
        server.stop()
    }

    @Test
    fun buyYieldsThePaymentUrlWithoutMakingTheAccountPaid(): Unit = runBlocking {
        val profileRepository = ProfileRepository(graph.retrofit.create(ProfileApi::class.java))
        // Any result other than Success fails with a ClassCastException.
        val packages = (profileRepository.purchaseInfoCoroutine() as Success<PackagesResponse>).value
        assertTrue(packages.packages.isNotEmpty())

        // the sheet's buy handler gets (package id, selected code)
        val paid = packages.packages.first { it.type != "freeTrial" }
        // An empty selected code is sent as the handler would send it with no code chosen.
        val payment = (profileRepository.getPaymentGateway(paid.id, "") as Success<PaymentUrl>).value
        // The "http" prefix also covers https.
        assertTrue(payment.url!!.startsWith("http"))

        // the profile refreshed from the server, as the profile screen does
        ProfileViewModel(profileRepository, authRepository, graph.authManager, graph.preference).authorize()
        assertFalse(graph.preference.isLicenceActive())
        // The gateway request must still leave an invoice on the server.
        assertTrue(server.invoices().isNotEmpty())
    }
}
