/*
 * Sets a new password for the account of a country code and number through ApiService, running the
 * call on the IO dispatcher and returning the server's ValidationResponse.
 */
package com.pelvazo.estatemanagement.data.repo

import com.pelvazo.estatemanagement.data.model.ValidationResponse
import com.pelvazo.estatemanagement.data.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidationRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun updatePassword(countryCode: String, contactNumber: String, password: String): ValidationResponse {
        return withContext(Dispatchers.IO) {
            apiService.updatePassword(countryCode, contactNumber, password)
        }
    }
}
