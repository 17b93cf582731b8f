/*
 * Checks focus, refreshes the stored country and public IP, and logs out, turning exceptions into
 * false or the country value "Error". Its requests take no URL argument. updateLastIp saves a new
 * IP and then calls fetchCountry, but only when the fetched IP differs from the stored one.
 */
package app.repository

import com.valnodex.data.local.AppDatabase
import com.valnodex.data.remote.auth.AppBaseApi
import com.valnodex.utils.AppPreference

class AccountRepository(private val api: AppBaseApi, private val appPreference: AppPreference,
    private val appDatabase: AppDatabase
) {

    suspend fun checkFocus() = try {
        // Only HTTP 204 gives true.
        api.getFocus().code() == 204
    }
    catch (e: Exception) {
        e.printStackTrace()
        false
    }

    suspend fun fetchCountry() {
        try {
            val response = api.getCountry()
            if (response.isSuccessful) {
                val country =
                    response.body()?.get("country_iso")?.asString.let {
                        // A null or empty country_iso both become null, so the elvis stores
                        // "Error". For example, "" saves "Error".
                        if (it.isNullOrEmpty()) null else it
                    }
                        ?: "Error"
                //Save succeed result
                appPreference.setCurrentCountry(country)
            } else appPreference.setCurrentCountry("Error") //Save empty or error result
        } catch (e: Exception) {
            e.printStackTrace()
            appPreference.setCurrentCountry("Error") //Save error result
        }
    }

    // Stores the current public IP and refreshes the country when it has changed
    suspend fun updateLastIp() {
        val mPrefs = appPreference.prefs
        try {
            val oldIp = mPrefs.getString("last_ip", "") ?: ""
            val response = api.getIp()
            // An unsuccessful response returns early and leaves both the stored IP and the country
            // as they were.
            if (!response.isSuccessful) return
            val lastIp = response.body()!!["ip"].asString
            if (lastIp != oldIp) {
                mPrefs.edit().putString("last_ip", lastIp).apply()
                fetchCountry()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun logout() = try {
        api.logout().isSuccessful
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

}
