/*
 * Holds the single sos_id value that Moshi reads from JSON into sosId.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class SosRoomDto(
    @Json(name = "sos_id") val sosId: String
)
