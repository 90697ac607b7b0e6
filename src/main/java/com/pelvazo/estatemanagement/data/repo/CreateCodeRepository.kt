/*
 * Wraps the visitor-code endpoints as create and list operations. Each runs on the IO dispatcher
 * and returns the response model unchanged.
 */
package com.pelvazo.estatemanagement.data.repo

import com.pelvazo.estatemanagement.data.model.CreateResponse
import com.pelvazo.estatemanagement.data.model.VisitorCodeResponse
import com.pelvazo.estatemanagement.data.remote.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateCodeRepository @Inject constructor(
    private val apiService: ApiService
) {
    /**
     * Passes all nine arguments to createCode by position. Swapping two string arguments would
     * send them under the wrong form fields without any compile error.
     */
    suspend fun createVisitorCode(jwt: String,
                                  countryCode: String,
                                  contactNumber: String,
                                  firstName: String,
                                  lastName: String,
                                  visitorReason: String,
                                  startDate: String,
                                  endDate: String,
                                  codeType: String
    ): CreateResponse {
        return withContext(Dispatchers.IO) {
            apiService.createCode(
                jwt, countryCode, contactNumber, firstName, lastName,
                visitorReason, startDate, endDate, codeType
            )
        }
    }
    suspend fun getVisitorRequests(jwt: String): VisitorCodeResponse {
        return withContext(Dispatchers.IO) {
            // The task is fixed to get_requests, so this method always requests that task.
            // Exceptions from the call reach the caller.
            apiService.getRequests(jwt, "get_requests")
        }
    }
}
