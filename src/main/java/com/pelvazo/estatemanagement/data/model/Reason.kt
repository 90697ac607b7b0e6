package com.pelvazo.estatemanagement.data.model

/**
 * One of the estate's reasons for a visit, as the spinner lists it.
 */
data class Reason(
    val reason: String
)
