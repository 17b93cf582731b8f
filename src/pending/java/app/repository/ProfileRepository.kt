package app.repository

import app.util.processBody
import com.valnodex.data.remote.main.ProfileApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ellazo.ApiResponse

class ProfileRepository(private val api: ProfileApi) {

    /**
     * A zero error code yields the body as data; any other code becomes an error carrying the
     * server message.
     */
    suspend fun purchaseInfoWithDiscount(discountCode: String) = withContext(Dispatchers.IO) {
        processBody(api.getPackagesWithDiscount(discountCode)) {
            if (it.error == 0)
                ApiResponse(data = it)
            else
                ApiResponse(isError = true, message = it.msg)
        }
    }

}
