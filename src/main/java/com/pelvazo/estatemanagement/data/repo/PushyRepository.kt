/*
 * Sends a device's push token through ApiService on the IO dispatcher; jwt is passed as given, so
 * callers add the Bearer prefix themselves.
 */
package com.pelvazo.estatemanagement.data.repo

import com.pelvazo.estatemanagement.data.model.ValidationResponse
import com.pelvazo.estatemanagement.data.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PushyRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun updatePushyId(jwt: String, pushyId: String): ValidationResponse {
        return withContext(Dispatchers.IO) {
            apiService.updatePushyId(jwt, pushyId)
        }
    }
}
