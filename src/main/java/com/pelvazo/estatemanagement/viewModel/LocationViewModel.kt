/*
 * Sends an SOS position through LocationRepository and publishes Loading, then Success or Error,
 * on a single LiveData. Every call writes to the same LiveData, so observers see only the latest
 * outcome.
 */
package com.pelvazo.estatemanagement.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvazo.estatemanagement.data.model.SOSResponse
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.data.repo.LocationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LocationViewModel @Inject constructor(
    private val locationRepository: LocationRepository
) : ViewModel() {

    /**
     * One LiveData shared by all calls, so each send overwrites the previous result.
     */
    private val _result = MutableLiveData<Resource<SOSResponse>>()
    val result: LiveData<Resource<SOSResponse>>
        get() = _result

    /**
     * Called from a background coroutine, so results are posted to the main thread.
     */
    suspend fun sendSOS(jwt: String, gpsLat: String, gpsLong: String, source: String) {
        // postValue delivers only the latest pending value, so an observer may get the result
        // without seeing this Loading first.
        _result.postValue(Resource.Loading)
        try {
            val response = locationRepository.sendSOS(jwt, gpsLat, gpsLong, source)
            if (response.success) {
                _result.postValue(Resource.Success(response))
            } else {
                // A reply with success false becomes an Error with errorMessage, or msg when
                // errorMessage is null.
                _result.postValue(Resource.Error(response.errorMessage ?: response.msg))
            }
        } catch (ex: Exception) {
            // An exception without a message gets the fixed fallback text.
            _result.postValue(Resource.Error(ex.message ?: "An error occurred"))
        }
    }
}
