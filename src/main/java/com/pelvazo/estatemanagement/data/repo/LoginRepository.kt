/*
 * Sends the login request through ApiService on the IO dispatcher, so main-thread callers don't
 * block, and returns the parsed LoginResponse; exceptions reach the caller.
 */
package com.pelvazo.estatemanagement.data.repo

import com.pelvazo.estatemanagement.data.model.LoginResponse
import com.pelvazo.estatemanagement.data.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun loginUser(countryCode: String, contactNumber: String, password: String): LoginResponse {
        return withContext(Dispatchers.IO) {
            apiService.loginUser(countryCode, contactNumber, password)
        }
    }
}
