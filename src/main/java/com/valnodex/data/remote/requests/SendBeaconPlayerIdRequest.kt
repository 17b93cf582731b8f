/*
 * Request body that sends a single player id string under the key playerId.
 */
package com.valnodex.data.remote.requests

data class SendBeaconPlayerIdRequest(
    val playerId: String
)
