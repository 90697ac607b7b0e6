/*
 * Moshi model of an SOS location; absent coordinates and date default to null, and coordinates are
 * Doubles here but Strings in SosEntity.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class SosLocationDto(
    @Json(name = "sos_id") val sosId: String,
    @Json(name = "gps_lat") val gpsLat: Double? = null,
    @Json(name = "gps_long") val gpsLong: Double? = null,
    @Json(name = "created_date") val createdDate: String? = null
)
