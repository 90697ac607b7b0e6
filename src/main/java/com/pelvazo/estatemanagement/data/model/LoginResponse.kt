/*
 * Login reply whose data payload, like errorMessage, may be null.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class LoginResponse(
    val success: Boolean,
    val msg: String,
    val data: LoginData?,
    @Json(name = "error_msg") val errorMessage: String?
)
