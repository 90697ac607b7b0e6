/*
 * Asks the server to send an SMS to a number, given as country code and local number, running the
 * call on the IO dispatcher.
 */
package com.pelvazo.estatemanagement.data.repo

import com.pelvazo.estatemanagement.data.model.SMSResponse
import com.pelvazo.estatemanagement.data.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SMSRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun sendSMS(countryCode: String, contactNumber: String): SMSResponse {
        return withContext(Dispatchers.IO) {
            apiService.sendSMS(countryCode, contactNumber)
        }
    }
}
