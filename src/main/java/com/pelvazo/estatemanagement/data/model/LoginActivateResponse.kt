/*
 * Login-activation reply carrying jwt at the top level; sosFrequency, siteLogo, member and
 * errorMessage are nullable, while LoginData requires member.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class LoginActivateResponse(
    val success: Boolean,
    val msg: String,
    val jwt: String,
    @Json(name = "sos_frequency") val sosFrequency: String?,
    @Json(name = "site_logo") val siteLogo: String?,
    val member: Member?,
    @Json(name = "error_msg") val errorMessage: String?
)
