/*
 * Moshi maps JSON msg, success and error_msg here, and errorMessage may be null.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class ValidationResponse(
    val msg: String,
    val success: Boolean,
    @Json(name = "error_msg") val errorMessage: String?
)
