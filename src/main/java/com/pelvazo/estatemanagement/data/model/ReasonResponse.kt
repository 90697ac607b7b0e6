/*
 * Moshi model of a reason reply with a success flag, a message, the reason data and a nullable
 * error_msg.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class ReasonResponse(
    val success: Boolean,
    val msg: String,
    val data: ReasonData,
    @Json(name = "error_msg")
    val errorMessage: String?,
)
