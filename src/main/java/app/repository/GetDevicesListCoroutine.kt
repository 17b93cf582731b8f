/*
 * Fetches the device list from the auth API, returning the devices when error is 0 and the server
 * message otherwise.
 */
package app.repository

import app.util.processBody

suspend fun getDevicesList(repository: AuthRepository) =
        repository.api.getDevice().processBody {
            if (it.error == 0) ApiResponse(isError = false, data = it.devices)
            else ApiResponse(isError = true, error = it.message)
        }
