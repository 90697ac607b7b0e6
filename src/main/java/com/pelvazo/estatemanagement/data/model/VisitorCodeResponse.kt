/*
 * Wraps a list of VisitorCode records with a success flag, msg and a nullable error_msg.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class VisitorCodeResponse(
    val success: Boolean,
    val msg: String,
    val data: List<VisitorCode>,
    @Json(name = "error_msg") val errorMessage: String?
)
