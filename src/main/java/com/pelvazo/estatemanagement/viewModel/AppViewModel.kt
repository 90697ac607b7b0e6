/*
 * Exposes the app-version fetch to the UI as LiveData moving between Loading, Success and Error.
 * updateAppVersion maps the repository's Result into these Resource states.
 */
package com.pelvazo.estatemanagement.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvazo.estatemanagement.data.model.AppVersionResponse
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.data.repo.AppRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class AppViewModel @Inject constructor(
    private val repository: AppRepository
) : ViewModel() {

    /**
     * Starts as Loading, so observers see Loading before the first fetch completes.
     */
    private val _appState = MutableLiveData<Resource<AppVersionResponse>>(Resource.Loading)
    val appState: LiveData<Resource<AppVersionResponse>> = _appState

    fun updateAppVersion() {
        // viewModelScope runs on the main dispatcher, which setting LiveData.value needs, and
        // cancels the fetch when the ViewModel is cleared.
        viewModelScope.launch {
            // Reset on each call so a repeat fetch shows Loading again.
            _appState.value = Resource.Loading
            try {
                // A failure whose exception has no message shows "Unknown error".
                repository.getAppUpdate()
                    .onSuccess { appVersion ->
                        _appState.value = Resource.Success(appVersion)
                    }
                    .onFailure { e ->
                        _appState.value = Resource.Error(e.message ?: "Unknown error")
                    }
            } catch(e: Exception) {
                // Covers exceptions thrown outside the repository's own handling, with a different
                // fallback text.
                _appState.value = Resource.Error(e.message ?: "An error occurred")
            }
        }
    }
}
