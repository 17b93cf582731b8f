package app.repository

import app.util.processBody
import com.valnodex.data.remote.main.ProfileApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.valnodex.data.remote.responses.purchase.PackagesResponse

class ProfileRepository(val api: ProfileApi) {

    /** The packages of the first successful purchaseInfoCoroutine. */
    var packages: PackagesResponse? = null

    /**
     * A zero error code yields the body as data; any other code becomes an error carrying the
     * server message.
     */
    suspend fun purchaseInfoWithDiscount(discountCode: String) = withContext(Dispatchers.IO) {
        processBody(api.getPackagesWithDiscount(discountCode)) {
            if (it.error == 0)
                ApiResponse(data = it)
            else
                ApiResponse(isError = true, error = it.msg)
        }
    }

    /** A zero error code is a gift code taken (true); any other is a wrong one (false). */
    suspend fun applyGiftCode(code: String) = processBody(api.applyGiftCode(code)) {
        ApiResponse(data = it["error"].asInt == 0)
    }
}
