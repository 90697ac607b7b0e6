package com.pelvazo.estatemanagement.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.pelvazo.estatemanagement.data.model.SMSResponse
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.data.repo.SMSRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class SMSViewModel @Inject constructor(
    private val smsRepository: SMSRepository
) : ViewModel() {

    /**
     * Each call returns a new LiveData that sends its own request once observed. A reply with
     * success false becomes an Error carrying the server's error message.
     */
    fun getOTP(countryCode: String, contactNumber: String): LiveData<Resource<SMSResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.Loading)
            try {
                val response = smsRepository.sendSMS(countryCode, contactNumber)
                if (response.success) {
                    emit(Resource.Success(response))
                } else {
                    emit(Resource.Error(response.errorMessage ?: response.msg))
                }
            } catch (ex: Exception) {
                emit(Resource.Error(ex.message ?: "An error occurred"))
            }
        }
}
