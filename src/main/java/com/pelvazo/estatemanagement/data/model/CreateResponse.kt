/*
 * Reply to a create call, nesting one CreateData record; only errorMessage may be null.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class CreateResponse(
    val success: Boolean,
    val msg: String,
    @Json(name = "site_name") val siteName: String,
    val qr: String,
    val data: CreateData,
    @Json(name = "error_msg") val errorMessage: String?
)
