package com.pelvazo.estatemanagement.helper

import android.content.Context
import android.widget.Toast

object Util {
    /**
     * A local cellphone number: nine digits, or ten with a leading zero.
     */
    fun isValidPhoneNumber(phoneNumber: String): Boolean = Regex("^0?\\d{9}$").matches(phoneNumber)

    /**
     * The date form the server takes, e.g. 2026-12-05 for (5, 12, 2026).
     */
    fun formatLocalDate(day: Int, month: Int, year: Int): String = "%04d-%02d-%02d".format(year, month, day)

    /**
     * A contact's number as a local number: spaces and signs dropped, and an international prefix
     * ("+27 82 123 4567") replaced by a leading zero.
     */
    fun formatPhoneNumber(phoneNumber: String): String {
        val digits = phoneNumber.filter { it.isDigit() }
        val international = phoneNumber.trim().startsWith("+") || digits.startsWith("00")
        return if (international && digits.length > 9) "0" + digits.takeLast(9) else digits
    }

    fun displayMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
