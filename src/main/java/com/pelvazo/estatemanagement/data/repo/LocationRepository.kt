/*
 * Sends SOS alerts with coordinates and checks alert status on the IO dispatcher, passing
 * arguments to the API unchanged.
 */
package com.pelvazo.estatemanagement.data.repo

import com.pelvazo.estatemanagement.data.model.SOSResponse
import com.pelvazo.estatemanagement.data.model.SosAlertResponse
import com.pelvazo.estatemanagement.data.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun sendSOS(jwt: String,
                        gpsLat: String,
                        gpsLong: String,
                        source: String
    ): SOSResponse {
        return withContext(Dispatchers.IO) {
           apiService.sendSOS(jwt,gpsLat,gpsLong,source)
        }
    }

    /**
     * The caller chooses the task value, which is sent with sosId as query parameters, unlike
     * getVisitorRequests where the task is fixed.
     */
    suspend fun getAlertStatus(jwt: String, sosId: String, task: String): SosAlertResponse {
        return withContext(Dispatchers.IO) {
            apiService.getSOSStatus(jwt,sosId,task)
        }
    }
}
