/*
 * A member's id, names and contact number, read from snake_case JSON keys through Moshi's @Json
 * names.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class Member(
    val id: Int,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "contact_number") val contactNumber: String
)
