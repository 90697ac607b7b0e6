/*
 * Broadcasts app-wide events by pushing each posted event into one LiveData that observers watch.
 */
package com.pelvazo.estatemanagement.helper

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object EventBus {
    private val _events = MutableLiveData<Event>()
    val events: LiveData<Event> = _events

    fun post(event: Event) {
        Log.d("EstateManagement", "Posting to event bus")
        // Callable from any thread, but posts that arrive before the main thread dispatches
        // collapse to the last one.
        _events.postValue(event)
    }
}
