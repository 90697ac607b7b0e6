/*
 * Checks sign-in from both sides: a successful sign-in opens the main screen with a greeting and
 * saves the session in preferences, while failed attempts keep the user on LoginActivity.
 */
package com.pelvazo.estatemanagement

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.pelvazo.estatemanagement.helper.MySharedPreference
import com.pelvazo.estatemanagement.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    @Test
    fun memberSignsInAndIsGreetedOnTheMainScreen() {
        val main = openMain()
        // The greeting is filled in after a reply arrives, so the test waits until the title has
        // text.
        waitUntil { main.findViewById<TextView>(R.id.titleText)?.text?.isNotEmpty() == true }
        assertEquals("Welcome, Thandi", main.findViewById<TextView>(R.id.titleText).text.toString())
        val saved = MySharedPreference(main)
        // Sign-in saves the member's SOS frequency, the member id and a JWT from the server that
        // starts with jwt-.
        assertEquals("1", saved.getString("sosFrequency"))
        assertEquals(member.id.toString(), saved.getString("memberId"))
        assertTrue(saved.getString("JWT")!!.startsWith("jwt-"))
    }

    @Test
    fun passwordChecksHoldAndAWrongPasswordShowsTheServersMessage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.editPhoneNumber, "0821234567")
        login.click(R.id.btnSubmit)
        val password = login.findViewById<EditText>(R.id.editPassword)
        val button = login.findViewById<Button>(R.id.btnLogin)

        login.click(R.id.btnLogin)
        assertEquals("Please enter password", password.error)
        password.setText("abc")
        login.click(R.id.btnLogin)
        assertEquals("Password should be more than 5 characters long", password.error)
        // After the local checks, the button stays enabled.
        assertTrue(button.isEnabled)

        password.setText("wrong-password")
        login.click(R.id.btnLogin)
        // Any toast will do here; its text is checked next.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid cellphone number or password", ShadowToast.getTextOfLatestToast())
        assertTrue(button.isEnabled)
        // After a refused sign-in, the latest dialog is closed, the button is usable again and,
        // once the looper idles, no activity has been started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }
}
