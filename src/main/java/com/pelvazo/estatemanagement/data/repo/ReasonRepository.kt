/*
 * Fetches the visit reasons for a contact number on the IO dispatcher, passing the caller's jwt
 * unchanged, and returns the ReasonResponse; exceptions reach the caller.
 */
package com.pelvazo.estatemanagement.data.repo

import com.pelvazo.estatemanagement.data.model.ReasonResponse
import com.pelvazo.estatemanagement.data.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReasonRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun getVisitorReasons(jwt: String, contactNumber: String): ReasonResponse {
        return withContext(Dispatchers.IO) {
            apiService.getVisitorReasons(jwt, contactNumber)
        }
    }
}
