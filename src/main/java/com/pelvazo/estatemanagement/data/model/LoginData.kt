/*
 * Login payload nested in LoginResponse.data: jwt and member are required, the other three fields
 * nullable.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class LoginData(
    val jwt: String,
    val member: Member,
    @Json(name = "sos_frequency") val sosFrequency: String?,
    @Json(name = "site_logo") val siteLogo: String?,
    @Json(name = "error_msg") val errorMessage: String?
)
