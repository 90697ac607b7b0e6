/*
 * Moshi model of an SOS reply; its data is non-null and carries an sos_id.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class SOSResponse(
    val msg: String,
    val success: Boolean,
    @Json(name="error_msg")
    val errorMessage:String?,
    val data: SosData
)
