/*
 * Keeps the typed number, country code, process and OTP in SavedStateHandle, so they survive
 * process recreation. Each is exposed as LiveData tied to its key. login runs in viewModelScope
 * and publishes Loading, then Success or Error, on loginResult. One activity-scoped instance is
 * shared by every screen of the sign-in flow.
 */
package com.pelvazo.estatemanagement.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvazo.estatemanagement.data.model.LoginResponse
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.data.repo.LoginRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shared by the sign-in screens of LoginActivity: the number and country code typed on the first
 * screen, the process under way and the OTP sent for it.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val loginRepository: LoginRepository
) : ViewModel() {

    /**
     * Not kept in saved state, so the login result is lost when the process is recreated.
     */
    private val _loginResult = MutableLiveData<Resource<LoginResponse>>()

    /**
     * getLiveData is tied to the key: it stays null until a save, and each save updates it.
     */
    val phoneNumber: LiveData<String> = savedStateHandle.getLiveData(PHONE_NUMBER)
    val countryCode: LiveData<String> = savedStateHandle.getLiveData(COUNTRY_CODE)
    val process: LiveData<String> = savedStateHandle.getLiveData(PROCESS)
    val otp: LiveData<String> = savedStateHandle.getLiveData(OTP)
    val loginResult: LiveData<Resource<LoginResponse>>
        get() = _loginResult

    fun savePhoneNumber(value: String) {
        // The key's LiveData is updated along with the saved state, so callers save from the main
        // thread.
        savedStateHandle.set(PHONE_NUMBER, value)
    }

    fun saveCountryCode(value: String) {
        savedStateHandle.set(COUNTRY_CODE, value)
    }

    fun saveProcess(value: String) {
        savedStateHandle.set(PROCESS, value)
    }

    fun saveOTP(value: String) {
        savedStateHandle.set(OTP, value)
    }

    /**
     * A reply with success false becomes an Error carrying the server's error message.
     */
    fun login(countryCode: String, phoneNumber: String, password: String) {
        // Set before the coroutine starts, so Loading reaches observers first. This assignment
        // requires the main thread.
        _loginResult.value = Resource.Loading
        // viewModelScope runs on the main dispatcher, so the later value assignments are allowed.
        // The coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val response = loginRepository.loginUser(countryCode, phoneNumber, password)
                if (response.success) {
                    _loginResult.value = Resource.Success(response)
                } else {
                    _loginResult.value = Resource.Error(response.errorMessage ?: response.msg)
                }
            } catch (ex: Exception) {
                _loginResult.value = Resource.Error(ex.message ?: "An error occurred")
            }
        }
    }

    companion object {
        /**
         * Renaming these keys loses any values already saved under the old names.
         */
        private const val PHONE_NUMBER = "phone_number"
        private const val COUNTRY_CODE = "country_code"
        private const val PROCESS = "process"
        private const val OTP = "otp"
    }
}
