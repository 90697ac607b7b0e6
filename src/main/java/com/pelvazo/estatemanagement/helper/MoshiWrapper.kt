/*
 * Serializes a value to JSON with a Moshi instance that handles Kotlin classes by reflection; each
 * wrapper builds its own.
 */
package com.pelvazo.estatemanagement.helper

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class MoshiWrapper {
    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun <T> toJson(type: Class<T>, value: T): String = moshi.adapter(type).toJson(value)
}
