/*
 * Moshi model that maps the JSON key sos_id to sosId.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class SosData (
    @Json(name="sos_id")
    val sosId: String)
