/*
 * Before each test, starts a fresh server holding one signed-up member, and stops it after the
 * test. Also gives tests helpers that act like a user: typing, clicking, signing in and opening
 * the main screen. waitUntil is how tests wait for network replies, and the helpers that need a
 * reply go through it.
 */
package com.pelvazo.estatemanagement

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.pelvazo.estatemanagement.helper.Config
import com.pelvazo.estatemanagement.stub.EstateServer
import com.pelvazo.estatemanagement.ui.login.LoginActivity
import com.pelvazo.estatemanagement.ui.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Runs each test against the stand-in server, on the address the app's settings name.
 */
abstract class AppTest {
    lateinit var server: EstateServer
    lateinit var member: EstateServer.Member

    @Before
    fun startServer() {
        val app = RuntimeEnvironment.getApplication()
        // Both ports come from the URLs the app itself connects to, so HTTP and socket traffic
        // reach this server without changing the app's settings.
        val httpPort = Uri.parse(Config.setting(app, "estate.server.url")).port
        val socketPort = Uri.parse(Config.setting(app, "estate.socket.url")).port
        server = EstateServer(httpPort, socketPort).start()
        member = server.addMember("+27", "0821234567", "Thandi", "Nkosi", "secret123", "1")
    }

    @After
    fun stopServer() = server.stop()

    /** Lets the main looper and the app's background work run until [done], for at most twenty seconds. */
    fun waitUntil(done: () -> Boolean) {
        // Each pass advances the main looper by 50 ms of virtual time and sleeps 20 ms of real
        // time so background threads can deliver. After 20 s of real time, check throws
        // IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.click(id: Int) {
        // Views inside fragments may not exist yet, so the click first waits for them. Idling
        // afterwards runs whatever work the click posted.
        waitUntil { findViewById<View>(id) != null }
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs the member in from LoginActivity, as a person would, and returns the intent that opens MainActivity. */
    fun signIn(number: String = "821234567", password: String = "secret123"): Intent {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.editPhoneNumber, number)
        login.click(R.id.btnSubmit)
        login.type(R.id.editPassword, password)
        login.click(R.id.btnLogin)
        var next: Intent? = null
        waitUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        return next!!
    }

    fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java, signIn()).setup().get()
}
