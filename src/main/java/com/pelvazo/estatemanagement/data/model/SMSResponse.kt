/*
 * Moshi model of an SMS reply with a message, a success flag and a nullable error_msg.
 */
package com.pelvazo.estatemanagement.data.model

import com.squareup.moshi.Json

data class SMSResponse(val msg: String, val success: Boolean,
                       @Json(name = "error_msg")
                       val errorMessage: String?)
