/*
 * Reply to a deletion: message and success flag, with nullable error text.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class DeletionResponse(
    val msg: String,
    val success: Boolean,
    @Json(name = "error_msg") val errorMessage: String?
)
