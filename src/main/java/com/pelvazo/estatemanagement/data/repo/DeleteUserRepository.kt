/*
 * Runs account deletion on the IO dispatcher, passes the caller's token through unchanged and
 * returns the deletion response. Any exception from the call reaches the caller.
 */
package com.pelvazo.estatemanagement.data.repo

import com.pelvazo.estatemanagement.data.model.DeletionResponse
import com.pelvazo.estatemanagement.data.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteUserRepository @Inject constructor(
    private val apiService: ApiService
) {
    suspend fun deleteAccount(jwt: String): DeletionResponse {
        return withContext(Dispatchers.IO) {
            apiService.deleteUserAccount(jwt)
        }
    }
}
