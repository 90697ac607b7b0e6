package com.pelvazo.estatemanagement.helper

import android.content.Context
import android.util.Log
import com.pelvazo.estatemanagement.data.repo.SocketRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import io.socket.client.IO
import io.socket.client.Socket
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * The one Socket.IO connection to the estate's server, shared by the SOS screen, MainActivity and
 * ForegroundService. start() connects once; end() closes it.
 */
@Singleton
class SocketClient @Inject constructor(
    @ApplicationContext private val context: Context,
    private val socketRepository: SocketRepository
) {
    private var socket: Socket? = null

    @Synchronized
    fun start() {
        if (socket != null) return
        val options = IO.Options().apply {
            query = "token=${socketRepository.jwt().orEmpty()}"
        }
        socket = IO.socket(Config.setting(context, "estate.socket.url"), options).apply {
            on(Socket.EVENT_CONNECT) { Log.d("EstateManagement", "Socket connected") }
            on(Socket.EVENT_CONNECT_ERROR) { Log.e("EstateManagement", "Socket error: ${it.firstOrNull()}") }
            connect()
        }
    }

    /**
     * Sends one event with a JSON object body. Socket.IO buffers it until the connection is up.
     */
    @Synchronized
    fun emitEvent(event: String, json: String) {
        socket?.emit(event, JSONObject(json))
    }

    @Synchronized
    fun end() {
        socket?.off()
        socket?.disconnect()
        socket = null
    }
}
