/*
 * Holds one created code record as Moshi decodes it, mapping snake_case JSON keys to properties;
 * only lastName may be null.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class CreateData(
    val code: String,
    @Json(name = "start_date") val startDate: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "end_date") val endDate: String,
    @Json(name = "code_type") val codeType: String
)
