/*
 * Runs one long-running foreground service whose first start command connects the shared
 * SocketClient, asks LocationManager for GPS fixes every five seconds on the main looper, and
 * launches trackSos in the service's own scope. Later start commands only post the notification
 * again, since statusJob is then set. Location fixes and the status loop meet only through the
 * Room-stored SOS row: onLocation sends positions while it exists, and trackSos deletes it once
 * the server stops reporting it active.
 */
package com.pelvazo.estatemanagement.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.pelvazo.estatemanagement.R
import com.pelvazo.estatemanagement.data.model.SosLocationDto
import com.pelvazo.estatemanagement.data.repo.LocationRepository
import com.pelvazo.estatemanagement.data.repo.SosRepository
import com.pelvazo.estatemanagement.helper.Config
import com.pelvazo.estatemanagement.helper.MoshiWrapper
import com.pelvazo.estatemanagement.helper.MySharedPreference
import com.pelvazo.estatemanagement.helper.SocketClient
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps the device's position in Config while the SOS screen is open, and while an SOS is stored
 * sends each position over the socket and asks the server every sosFrequency seconds whether the
 * SOS is still active. Once it is not, the SOS is removed and the tracking ends.
 */
@AndroidEntryPoint(Service::class)
class ForegroundService : Hilt_ForegroundService() {

    @Inject
    lateinit var sosRepository: SosRepository

    @Inject
    lateinit var socketClient: SocketClient

    @Inject
    lateinit var locationRepository: LocationRepository

    /**
     * SupervisorJob keeps one failed emit from cancelling the status loop; the IO dispatcher runs
     * Room and network calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val moshi = MoshiWrapper()
    /**
     * Set on the first start command; non-null means socket, location updates and loop are already
     * running.
     */
    private var statusJob: Job? = null
    /**
     * One listener instance, so onDestroy removes the same object it registered.
     */
    private val locationListener = LocationListener { location -> onLocation(location) }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The location service type exists only from API 29; below it 0 is passed.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION else 0
        // Called on every start command, as a service started through startForegroundService must
        // promptly call startForeground.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification(), type)
        if (statusJob == null) {
            socketClient.start()
            // Without location permission the socket and status loop still run, but no positions
            // arrive.
            try {
                (getSystemService(Context.LOCATION_SERVICE) as LocationManager).requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 5000L, 0f, locationListener, Looper.getMainLooper())
            } catch (e: SecurityException) {
                Log.e("EstateManagement", "No location permission: ${e.message}")
            }
            statusJob = scope.launch { trackSos() }
        }
        // START_STICKY asks the system to recreate the service if it is killed; the intent is then
        // null, which this code never reads.
        return START_STICKY
    }

    /**
     * Runs on the main looper; Config gets the fix first, then a coroutine reads the stored SOS
     * off the main thread.
     */
    private fun onLocation(location: Location) {
        Config.GPS_LAT = location.latitude
        Config.GPS_LONG = location.longitude
        scope.launch {
            // With no stored SOS the position only updates Config.
            val sos = sosRepository.getSos() ?: return@launch
            // Device local time, with no time zone attached.
            val createdDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            val dto = SosLocationDto(sos.sosId, location.latitude, location.longitude, createdDate)
            socketClient.emitEvent("alert.sos.location", moshi.toJson(SosLocationDto::class.java, dto))
        }
    }

    /**
     * Waits before each check, including the first; the frequency is read once, so a changed
     * sosFrequency only applies to a new loop.
     */
    private suspend fun trackSos() {
        val sharedPreference = MySharedPreference(this)
        // A missing or non-numeric sosFrequency falls back to 60, e.g. "30" gives a 30000 ms
        // delay.
        val frequency = sharedPreference.getString("sosFrequency")?.toLongOrNull() ?: 60L
        while (true) {
            delay(frequency * 1000)
            // With no stored SOS the loop keeps waiting rather than stopping.
            val sos = sosRepository.getSos() ?: continue
            try {
                val jwt = "Bearer ${sharedPreference.getString("JWT")}"
                val response = locationRepository.getAlertStatus(jwt, sos.sosId, "get_status")
                // Any status other than active, including a missing data object, ends tracking.
                if (response.data?.status != "active") {
                    // The SOS row, the FOREGROUND_STARTED flag and the socket are all dropped
                    // before stopSelf ends the service.
                    sosRepository.remove()
                    sharedPreference.remove("FOREGROUND_STARTED")
                    socketClient.end()
                    stopSelf()
                    return
                }
            } catch (e: Exception) {
                // A failed request is logged, the SOS is kept, and the loop checks again after the
                // next delay.
                Log.e("EstateManagement", "SOS status not known: ${e.message}")
            }
        }
    }

    private fun notification() = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.ic_menu_mylocation)
        .setContentTitle(getString(R.string.app_name))
        .setContentText(getString(R.string.pelvazo_estate_manangement_is_tracking_your_location))
        .setOngoing(true)
        .build()
        .also {
            // The channel is created before startForeground posts the notification; creating an
            // existing channel with the same values does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getSystemService(NotificationManager::class.java).createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
            }
        }

    /**
     * Stops the location feed and cancels the status loop along with any pending emits.
     */
    override fun onDestroy() {
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(locationListener)
        scope.cancel()
        super.onDestroy()
    }

    /**
     * startForegroundService obliges the service to call startForeground soon, which
     * onStartCommand does.
     */
    companion object {
        private const val CHANNEL_ID = "sos_tracking"
        private const val NOTIFICATION_ID = 1

        fun startService(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, ForegroundService::class.java))
        }

        /**
         * Ends the service without touching the stored SOS.
         */
        fun stopService(context: Context) {
            context.stopService(Intent(context, ForegroundService::class.java))
        }
    }
}
