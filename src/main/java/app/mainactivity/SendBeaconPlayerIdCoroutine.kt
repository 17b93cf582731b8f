/*
 * Sends the player id beacon and sets is_beacon_player_id_sent only on a Success result; any other
 * result leaves the flag unchanged.
 */
package app.mainactivity

import com.valnodex.data.remote.Resource
import com.valnodex.data.remote.requests.SendBeaconPlayerIdRequest

internal suspend fun MainViewModel.sendBeaconPlayerId(id: String) {
    val body = SendBeaconPlayerIdRequest(playerId = id)
    if (homeRepository.sendPlayerBeacon(body) is Resource.Success<*>) {
        appPreference.prefs.edit().putBoolean("is_beacon_player_id_sent", true).apply()
    }
}
