/*
 * Moshi maps one visitor code record from JSON, renaming snake_case keys to camelCase properties,
 * and every field is a non-null String.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class VisitorCode(
    val code: String,
    @Json(name = "created_date") val createdDate: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "full_name") val fullName: String,
    val status: String,
    @Json(name = "visit_reason") val visitReason: String,
    @Json(name = "contact_number") val contactNumber: String,
    @Json(name = "end_date") val endDate: String
)
