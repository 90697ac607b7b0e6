/*
 * Walks through the password reset from the login screen: code request, code check, new password
 * and sign-in. Also covers the unknown-number result screen and the local checks on the new
 * password. The server records each sent code in otps, which the tests read in place of an SMS.
 */
package com.pelvazo.estatemanagement

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pelvazo.estatemanagement.ui.login.LoginActivity
import com.pelvazo.estatemanagement.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : AppTest() {

    /**
     * Returns without waiting, so callers must wait for the screen they expect next.
     */
    private fun requestCode(number: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.editPhoneNumber, number)
        login.click(R.id.btnSubmit)
        login.click(R.id.forgot_password)
        return login
    }

    @Test
    fun codeFromTheSmsResetsThePasswordAndOnlyTheNewOneSignsIn() {
        val login = requestCode("0821234567")
        waitUntil { login.findViewById<View>(R.id.editCode) != null }
        // The key holds the number without its leading zero, even though 0821234567 was typed.
        val otp = server.otps["+27 821234567"]!!
        // Picks a code that is certain to differ from the real one: 654321 if the real one is
        // 123456, otherwise 123456.
        login.type(R.id.editCode, if (otp == "123456") "654321" else "123456")
        login.click(R.id.btnSubmit)
        // Read straight after the click with no waiting, so this check completes on the main
        // looper.
        assertEquals("The verification code is incorrect", login.findViewById<EditText>(R.id.editCode).error)

        login.type(R.id.editCode, otp)
        login.click(R.id.btnSubmit)
        waitUntil { login.findViewById<View>(R.id.editConfirmPassword) != null }
        login.type(R.id.editPassword, "newsecret")
        login.type(R.id.editConfirmPassword, "newsecret")
        login.click(R.id.btnSubmit)
        waitUntil { login.findViewById<View>(R.id.btnLogin) != null }

        // The old password must now be refused with the server's message and must open nothing.
        login.type(R.id.editPassword, "secret123")
        login.click(R.id.btnLogin)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid cellphone number or password" }
        assertNull(shadowOf(login).nextStartedActivity)
        login.type(R.id.editPassword, "newsecret")
        login.click(R.id.btnLogin)
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun unknownNumberEndsOnTheResultScreenWithAWayBack() {
        val login = requestCode("0840000000")
        waitUntil { login.findViewById<View>(R.id.titleMessage) != null }
        assertEquals(login.getString(R.string.cellphone_number_not_registered_on_this_system),
            login.findViewById<TextView>(R.id.titleMessage).text.toString())
        assertEquals(login.getString(R.string.please_contact_the_estate_manager),
            login.findViewById<TextView>(R.id.description).text.toString())
        // Back leaves the result screen for the number entry screen with its country code field.
        login.click(R.id.btnBack)
        waitUntil { login.findViewById<View>(R.id.country_code) != null }
    }

    @Test
    fun newPasswordIsCheckedBeforeItIsSent() {
        val login = requestCode("0821234567")
        waitUntil { login.findViewById<View>(R.id.editCode) != null }
        login.type(R.id.editCode, server.otps["+27 821234567"]!!)
        login.click(R.id.btnSubmit)
        waitUntil { login.findViewById<View>(R.id.editConfirmPassword) != null }
        val password = login.findViewById<EditText>(R.id.editPassword)
        val confirm = login.findViewById<EditText>(R.id.editConfirmPassword)

        // The checks run in this order: empty, then too short (three letters), then a confirmation
        // that differs only by case.
        login.click(R.id.btnSubmit)
        assertEquals("Please enter password", password.error)
        password.setText("abc")
        login.click(R.id.btnSubmit)
        assertEquals("Password should be more than 5 characters long", password.error)
        password.setText("newsecret")
        confirm.setText("newsecreT")
        login.click(R.id.btnSubmit)
        assertEquals("Passwords do not match", confirm.error)
        // The server still holds the original password, so none of the three attempts was sent.
        assertEquals("secret123", member.password)
    }
}
