/*
 * Reads and writes single keys of the private EstateManagement preferences file; writes use apply,
 * so they are queued and not awaited.
 */
package com.pelvazo.estatemanagement.helper

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's saved session and settings, in one private preferences file.
 */
class MySharedPreference(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("EstateManagement", Context.MODE_PRIVATE)

    /**
     * Saving null for a key removes it.
     */
    fun saveString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Missing keys read as null here, and as false in getBoolean.
     */
    fun getString(key: String): String? = preferences.getString(key, null)

    fun saveBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
