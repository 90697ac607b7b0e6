/*
 * Records and clears the locally stored SOS through SosRepository, with each call launched on
 * viewModelScope so callers don't wait for storage.
 */
package com.pelvazo.estatemanagement.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvazo.estatemanagement.data.model.SosEntity
import com.pelvazo.estatemanagement.data.repo.SosRepository
import com.pelvazo.estatemanagement.helper.Config
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SosViewModel @Inject constructor(
    private val repository: SosRepository
) : ViewModel() {

    /**
     * Stores the SOS the server accepted, at the position it was sent from.
     */
    fun insertSos(sosId: String) {
        viewModelScope.launch {
            // The position is read from Config when the coroutine runs and is stored as text, with
            // isActive set to true.
            repository.insert(SosEntity(sosId = sosId, gpsLat = Config.GPS_LAT.toString(),
                gpsLong = Config.GPS_LONG.toString(), isActive = true))
        }
    }

    fun removeSos() {
        viewModelScope.launch {
            repository.remove()
        }
    }
}
