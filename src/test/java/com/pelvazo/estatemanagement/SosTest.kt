/*
 * Runs the SOS flow from the main screen: opening the SOS screen starts ForegroundService,
 * pressing the button sends an alert from a simulated GPS fix, and the service reports positions
 * until the server closes the SOS. Robolectric does not run started services itself, so tests
 * build the service from the captured intent.
 */
package com.pelvazo.estatemanagement

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pelvazo.estatemanagement.data.model.SosEntity
import com.pelvazo.estatemanagement.helper.MySharedPreference
import com.pelvazo.estatemanagement.service.ForegroundService
import com.pelvazo.estatemanagement.stub.EstateServer
import com.pelvazo.estatemanagement.ui.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SosTest : AppTest() {

    private fun place(lat: Double, long: Double) {
        // The fix carries the current elapsed-realtime stamp and is delivered through the shadow
        // LocationManager to GPS listeners.
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = long; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(location)
    }

    /** Opens the SOS screen; the service it starts runs in Robolectric's service controller. */
    private fun openSos(main: MainActivity): ServiceController<ForegroundService> {
        // Fine location is granted before the click so the screen can go on to start the service.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main.click(R.id.sosButton)
        var started: Intent? = null
        waitUntil { shadowOf(main.application).nextStartedService?.also { started = it } != null }
        assertEquals(ForegroundService::class.java.name, started!!.component!!.className)
        // Flags 0 and start id 1 act as a first start. The controller is returned so tests can
        // check whether the service stopped itself.
        return Robolectric.buildService(ForegroundService::class.java, started).create().startCommand(0, 1)
    }

    /** Raises an SOS from the SOS screen at a simulated position; returns the server's alert and the service. */
    private fun raiseSos(main: MainActivity): Pair<EstateServer.Alert, ServiceController<ForegroundService>> {
        val service = openSos(main)
        // Simulated after the service runs and before the button is pressed, so this is the latest
        // fix when the SOS is sent.
        place(-26.1076, 28.0567)
        main.click(R.id.btnSOS)
        waitUntil { main.findViewById<View>(R.id.sos_sent_title) != null }
        return server.alerts.single() to service
    }

    @Test
    fun sosIsSentFromTheLastPositionStoredAndJoinedOverTheSocket() {
        val main = openMain()
        val (alert) = raiseSos(main)
        assertEquals("-26.1076", alert.gpsLat)
        assertEquals("28.0567", alert.gpsLong)
        assertEquals("Button", alert.source)
        // The alert id from the server is what gets stored locally as sosId.
        assertEquals(alert.id, runBlocking { main.sosRepository.getSos() }!!.sosId)
        assertTrue(MySharedPreference(main).getBoolean("FOREGROUND_STARTED"))
        waitUntil { alert.joined.isNotEmpty() }
    }

    @Test
    fun serviceSendsPositionsUntilTheEstateClosesTheSos() {
        val main = openMain()
        val (alert, service) = raiseSos(main)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the service asks for an update every 5 s
        place(-26.2, 28.1)
        // The next fix must reach the server as a location message for this alert. gps_lat is read
        // back as a Number and compared within a tolerance.
        waitUntil { alert.locations.isNotEmpty() }
        val sent = alert.locations.last()
        assertEquals(-26.2, (sent["gps_lat"] as Number).toDouble(), 1e-9)
        assertEquals(alert.id, sent["sos_id"])

        // Closing on the server must make the service stop itself, delete the stored SOS and clear
        // FOREGROUND_STARTED.
        server.closeSos(alert.id)
        waitUntil { shadowOf(service.get()).isStoppedBySelf }
        assertNull(runBlocking { main.sosRepository.getSos() })
        assertFalse(MySharedPreference(main).getBoolean("FOREGROUND_STARTED"))
    }

    @Test
    fun storedSosResumesTrackingAndKeepsTheButtonOff() {
        val login = signIn()
        // Created only, not started, just to reach its repository and store SOS 9 before a second
        // MainActivity opens with the same sign-in intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, login).create().get()
        runBlocking { main.sosRepository.insert(SosEntity(sosId = "9", gpsLat = "0", gpsLong = "0", isActive = true)) }
        Robolectric.buildActivity(MainActivity::class.java, login).setup().get().let { reopened ->
            waitUntil { shadowOf(reopened.application).nextStartedService != null }
            // A stored SOS must restart tracking and mark the screen as active. The SOS screen
            // then refuses with a toast and keeps its button disabled.
            waitUntil { reopened.findViewById<TextView>(R.id.sos_subtitle).visibility == View.VISIBLE }
            assertEquals("SOS is Active", reopened.findViewById<TextView>(R.id.sos_subtitle).text.toString())
            reopened.click(R.id.sosButton)
            waitUntil { ShadowToast.getTextOfLatestToast() == "SOS is Active" }
            assertFalse(reopened.findViewById<Button>(R.id.btnSOS).isEnabled)
        }
    }

    @Test
    fun leavingBeforeSendingStopsTheService() {
        val main = openMain()
        openSos(main)
        // Back before sending stops the service and returns home with no alert on the server; a
        // second back finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { main.findViewById<View>(R.id.btnVisitorAccess) != null }
        assertEquals(ForegroundService::class.java.name, shadowOf(main.application).nextStoppedService.component!!.className)
        assertTrue(server.alerts.isEmpty())
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun leavingBeforeTheStoredSosIsLookedUpStartsNoTracking() {
        val main = openMain()
        waitUntil { main.findViewById<View>(R.id.sosButton) != null }
        // Opened and left again before the main looper runs what the lookup sends back
        val screens = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        main.findViewById<View>(R.id.sosButton).performClick()
        // Running the transactions at once opens and closes the SOS screen before any lookup reply
        // is delivered. The twenty rounds then give the reply about 1 s of real time to arrive,
        // after which no service may have started.
        screens.executePendingTransactions()
        main.onBackPressedDispatcher.onBackPressed()
        screens.executePendingTransactions()
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertNull(shadowOf(main.application).nextStartedService)
    }
}
