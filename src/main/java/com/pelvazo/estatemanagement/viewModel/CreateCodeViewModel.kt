/*
 * Keeps the fields for creating a visitor code in a SavedStateHandle and sends them through
 * CreateCodeRepository. Screens write each field with a save method and read it back as LiveData
 * from getLiveData on the same handle, so the values survive process recreation and observers see
 * every change. createCode reads the stored request fields and calls the repository on the IO
 * dispatcher. getVisitorRequests fetches requests for a token that the caller passes in. Both
 * return a new LiveData that emits Loading, then one Success or Error.
 */
package com.pelvazo.estatemanagement.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.pelvazo.estatemanagement.data.model.CreateResponse
import com.pelvazo.estatemanagement.data.model.VisitorCodeResponse
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.data.repo.CreateCodeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class CreateCodeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val codeRepository: CreateCodeRepository
) : ViewModel() {

    private val codeResult = MutableLiveData<Resource<CreateResponse>>()

    /**
     * Each of these LiveData fields is keyed by a constant in the companion object, and its value
     * is null until that key has been set.
     */
    val jwt: LiveData<String> = savedStateHandle.getLiveData(JWT)
    val countryCode: LiveData<String> = savedStateHandle.getLiveData(COUNTRY_CODE)
    val contactNumber: LiveData<String> = savedStateHandle.getLiveData(CONTACT_NUMBER)
    val firstName: LiveData<String> = savedStateHandle.getLiveData(FIRST_NAME)
    val lastName: LiveData<String> = savedStateHandle.getLiveData(LAST_NAME)
    val visitorReason: LiveData<String> = savedStateHandle.getLiveData(VISITOR_REASON)
    val visitorName: LiveData<String> = savedStateHandle.getLiveData(VISITOR_NAME)
    val visitorCode: LiveData<String> = savedStateHandle.getLiveData(VISITOR_CODE)
    val visitorCodeExpiry: LiveData<String> = savedStateHandle.getLiveData(VISITOR_CODE_EXPIRY)
    val visitorCodeCreated: LiveData<String> = savedStateHandle.getLiveData(VISITOR_CODE_CREATED)
    val visitorQr: LiveData<String> = savedStateHandle.getLiveData(VISITOR_QR)
    val siteName: LiveData<String> = savedStateHandle.getLiveData(SITE_NAME)
    val startDate: LiveData<String> = savedStateHandle.getLiveData(START_DATE)
    val endDate: LiveData<String> = savedStateHandle.getLiveData(END_DATE)
    val codeType: LiveData<String> = savedStateHandle.getLiveData(CODE_TYPE)
    val result: LiveData<Resource<CreateResponse>>
        get() = codeResult

    /**
     * Each save method writes one key, and the matching LiveData above updates because it was
     * obtained from getLiveData on the same handle.
     */
    fun saveVisitorName(value: String) {
        savedStateHandle.set(VISITOR_NAME, value)
    }

    fun saveVisitorCode(value: String) {
        savedStateHandle.set(VISITOR_CODE, value)
    }

    fun saveVisitorCodeExpiry(value: String) {
        savedStateHandle.set(VISITOR_CODE_EXPIRY, value)
    }

    fun saveVisitorCodeCreated(value: String) {
        savedStateHandle.set(VISITOR_CODE_CREATED, value)
    }

    fun saveVisitorQr(value: String) {
        savedStateHandle.set(VISITOR_QR, value)
    }

    fun saveSiteName(value: String) {
        savedStateHandle.set(SITE_NAME, value)
    }

    fun saveJWT(value: String) {
        savedStateHandle.set(JWT, value)
    }

    fun saveContactNumber(value: String) {
        savedStateHandle.set(CONTACT_NUMBER, value)
    }

    fun saveFirstName(value: String) {
        savedStateHandle.set(FIRST_NAME, value)
    }

    fun saveLastName(value: String) {
        savedStateHandle.set(LAST_NAME, value)
    }

    fun saveVisitorReason(value: String) {
        savedStateHandle.set(VISITOR_REASON, value)
    }

    fun saveCountryCode(value: String) {
        savedStateHandle.set(COUNTRY_CODE, value)
    }

    fun saveStartDate(value: String) {
        savedStateHandle.set(START_DATE, value)
    }

    fun saveEndDate(value: String) {
        savedStateHandle.set(END_DATE, value)
    }

    fun saveCodeType(value: String) {
        savedStateHandle.set(CODE_TYPE, value)
    }

    /**
     * Each call builds a new LiveData, and the liveData block runs only once an observer is
     * active. The fields are therefore read at that moment, not when createCode is called, and
     * calling it twice sends two requests.
     */
    fun createCode(): LiveData<Resource<CreateResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.Loading)
            try {
                // Only these nine fields are sent; visitor name, code, QR, expiry, creation time
                // and site name are stored but not read here. Calling toString on an unset value
                // gives the text "null", so a field that was never saved is sent as that word
                // instead of failing here.
                val response = codeRepository.createVisitorCode(
                    jwt.value.toString(),
                    countryCode.value.toString(),
                    contactNumber.value.toString(),
                    firstName.value.toString(),
                    lastName.value.toString(),
                    visitorReason.value.toString(),
                    startDate.value.toString(),
                    endDate.value.toString(),
                    codeType.value.toString()
                )
                // A reply that arrives with success false becomes an Error carrying the
                // repository's errorMessage, while a thrown exception is handled by the catch
                // below.
                if (response.success) {
                    emit(Resource.Success(response))
                } else {
                    emit(Resource.Error(response.errorMessage))
                }
            } catch (ex: Exception) {
                // An exception without a message falls back to a fixed text, so the Error always
                // carries a string.
                emit(
                    Resource.Error(
                        ex.message ?: "An error occurred"
                    )
                )
            }
        }

    /**
     * Uses the jwt argument rather than the stored jwt field, so it works even if saveJWT was
     * never called. Like createCode, it starts a new request for each returned LiveData once that
     * LiveData is observed.
     */
    fun getVisitorRequests(jwt: String): LiveData<Resource<VisitorCodeResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.Loading)
            try {
                val response = codeRepository.getVisitorRequests(jwt)
                if (response.success) {
                    emit(Resource.Success(response))
                } else {
                    emit(Resource.Error(response.errorMessage))
                }
            } catch (ex: Exception) {
                emit(
                    Resource.Error(
                        ex.message ?: "An error occurred"
                    )
                )
            }
        }

    /**
     * These strings are the keys into the SavedStateHandle. Renaming one means that a value saved
     * under the old key is no longer found after the state is restored.
     */
    companion object {
        private const val JWT = "jwt"
        private const val COUNTRY_CODE = "country_code"
        private const val CONTACT_NUMBER = "contact_number"
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val VISITOR_REASON = "visitor_reason"
        private const val VISITOR_NAME = "visitor_name"
        private const val VISITOR_CODE = "visitor_code"
        private const val START_DATE = "start_date"
        private const val END_DATE = "end_date"
        private const val VISITOR_CODE_EXPIRY = "visitor_code_expiry"
        private const val VISITOR_CODE_CREATED = "visitor_code_created"
        private const val VISITOR_QR = "visitor_qr"
        private const val SITE_NAME = "site_name"
        private const val CODE_TYPE = "cope_type"
    }
}
