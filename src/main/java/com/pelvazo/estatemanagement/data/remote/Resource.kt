/*
 * Models a call's state as loading, success with data, or error with an optional message and
 * cause.
 */
package com.pelvazo.estatemanagement.data.remote

sealed class Resource<out T> {
    data object Loading : Resource<Nothing>()
    data class Success<T>(val data: T) : Resource<T>()
    data class Error(val message: String? = null, val throwable: Throwable? = null) : Resource<Nothing>()
}
