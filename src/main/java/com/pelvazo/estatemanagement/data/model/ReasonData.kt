/*
 * Moshi fills the visitor reason list from the JSON key estate_visitor_reason.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class ReasonData(
    @Json(name="estate_visitor_reason")
    val estateVisitorReason: List<Reason>,
)
