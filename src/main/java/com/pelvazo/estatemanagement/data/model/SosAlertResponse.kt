/*
 * Moshi model of an SOS alert reply; unlike SOSResponse, its data may be null.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class SosAlertResponse (
    val msg: String,
    val success: Boolean,
    val data: SosAlert?,
    @Json(name="error_msg")
    val errorMessage:String?
)
