/*
 * Holds the status string that SosAlertResponse nests as its data.
 */
package com.pelvazo.estatemanagement.data.model

data class SosAlert (
    val status: String
)
