/*
 * Registers the device with Pushy off the main thread, then sends the token with the stored JWT as
 * a Bearer token through PushyViewModel; the coroutine and the observer both follow the fragment's
 * lifecycle.
 */
package com.pelvazo.estatemanagement

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.helper.MySharedPreference
import com.pelvazo.estatemanagement.viewModel.PushyViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.pushy.sdk.Pushy

/**
 * Registers this device with Pushy and hands its token to the estate's server for the signed-in
 * member.
 */
class PushNotificationRegister @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun register(fragment: Fragment, pushyViewModel: PushyViewModel) {
        // Without a saved JWT nothing is registered.
        val jwt = MySharedPreference(context).getString("JWT") ?: return
        fragment.lifecycleScope.launch {
            try {
                // Pushy.register blocks while it talks to the push service
                val deviceToken = withContext(Dispatchers.IO) { Pushy.register(context) }
                // Only errors are logged; success needs no action.
                pushyViewModel.updatePushyId("Bearer $jwt", deviceToken).observe(fragment) { result ->
                    if (result is Resource.Error) Log.e("EstateManagement", "Push registration failed: ${result.message}")
                }
            } catch (e: Exception) {
                // Failures of Pushy.register or of the call are logged, not thrown.
                Log.e("EstateManagement", "Push registration failed: ${e.message}")
            }
        }
    }
}
