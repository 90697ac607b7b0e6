package com.pelvazo.estatemanagement.data.repo

import android.content.Context
import com.pelvazo.estatemanagement.helper.MySharedPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * What the socket connection takes from outside it: the member's token, sent when it connects.
 */
class SocketRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun jwt(): String? = MySharedPreference(context).getString("JWT")
}
