/*
 * Fetches app version data from the remote API off the main thread and returns a Result instead of
 * throwing. A call succeeds only with an HTTP success code and a non-null body. Error responses
 * and exceptions are logged under the class tag and then returned as failures.
 */
package com.pelvazo.estatemanagement.data.repo

import android.util.Log
import com.pelvazo.estatemanagement.data.model.AppVersionResponse
import com.pelvazo.estatemanagement.data.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppRepository @Inject constructor(
    private val apiService: ApiService
) {
    private val tag = "AppRepository"

    /**
     * withContext(Dispatchers.IO) keeps the network call and the error-body read off the caller's
     * thread.
     */
    suspend fun getAppUpdate(): Result<AppVersionResponse> = withContext(Dispatchers.IO) {
        try {
            val response = apiService.getUpdatedAppVersion()
            if(response.isSuccessful) {
                // A success code with an empty body, such as a 204, still becomes a failure.
                response.body()?.let {
                    Result.success(it)
                } ?: Result.failure(Exception("Was unable to fetch app update"))
            } else {
                // The error body is only logged; a 404, for example, returns a failure reading
                // "HTTP error: 404".
                val errorBody = response.errorBody()?.string()
                logError("HTTP error ${response.code()}: $errorBody")
                Result.failure(Exception("HTTP error: ${response.code()}"))
            }
        } catch (e: Exception) {
            // The original exception is returned as the failure, so callers see its type and
            // message.
            logError("Exception fetching an app update: ${e.message}")
            Result.failure(e)
        }
    }

    private fun logError(message: String) {
        Log.e(tag, message)
    }

}
