/*
 * Fetches the visitor reasons for a contact number and publishes each stage to one shared
 * LiveData: Loading before the request, then Success or Error. Callers observe result, and every
 * call writes to the same holder, so a later call replaces an earlier outcome.
 */
package com.pelvazo.estatemanagement.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvazo.estatemanagement.data.model.ReasonResponse
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.data.repo.ReasonRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReasonViewModel @Inject constructor(
    private val reasonRepository: ReasonRepository
) : ViewModel() {

    private val _result = MutableLiveData<Resource<ReasonResponse>>()
    val result: LiveData<Resource<ReasonResponse>>
        get() = _result

    fun getVisitorReasons(jwt: String, contactNumber: String) {
        // Set before the coroutine starts. viewModelScope runs on the main thread, so plain value
        // assignment is also allowed inside the coroutine.
        _result.value = Resource.Loading
        viewModelScope.launch {
            try {
                val response = reasonRepository.getVisitorReasons(jwt, contactNumber)
                if (response.success) {
                    _result.value = Resource.Success(response)
                } else {
                    _result.value = Resource.Error(response.errorMessage ?: response.msg)
                }
            } catch (ex: Exception) {
                _result.value = Resource.Error(ex.message ?: "An error occurred")
            }
        }
    }
}
