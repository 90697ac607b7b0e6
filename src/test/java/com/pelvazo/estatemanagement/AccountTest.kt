/*
 * Tests account deletion, push registration and activation end to end: each test signs in through
 * the screens or calls the API directly, then checks what the app shows or stores and what the
 * server holds for the member.
 */
package com.pelvazo.estatemanagement

import android.widget.Button
import com.pelvazo.estatemanagement.di.AppModule
import com.pelvazo.estatemanagement.helper.MySharedPreference
import com.pelvazo.estatemanagement.ui.login.LoginActivity
import kotlinx.coroutines.runBlocking
import me.pushy.sdk.Pushy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {

    @Test
    fun deletingTheAccountFromTheMenuEndsTheSessionAndTheMembership() {
        val main = openMain()
        shadowOf(main).clickMenuItem(R.id.action_deleteAccount)
        main.click(R.id.deleteButton)
        // Deletion is complete once another activity starts: that intent must open LoginActivity
        // while MainActivity finishes, the saved JWT must be gone and the server must no longer
        // know the number.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertNull(MySharedPreference(main).getString("JWT"))
        assertNull(server.member("+27", "0821234567"))
    }

    @Test
    fun refusedDeletionShowsTheServersMessage() {
        val main = openMain()
        // Replacing the saved token makes the server refuse the delete with Unauthorized, so the
        // button must be usable again, the screen must stay open and the member record must be
        // untouched.
        MySharedPreference(main).saveString("JWT", "expired")
        shadowOf(main).clickMenuItem(R.id.action_deleteAccount)
        main.click(R.id.deleteButton)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Unauthorized" }
        assertTrue(main.findViewById<Button>(R.id.deleteButton).isEnabled)
        assertFalse(main.isFinishing)
        assertEquals(member, server.member("+27", "0821234567"))
    }

    @Test
    fun mainScreenRegistersThisDevicesPushToken() {
        val main = openMain()
        // Registration happens in the background after MainActivity opens, so the test waits for
        // the server to record a push id.
        waitUntil { member.pushyId != null }
        assertEquals(Pushy.register(main), member.pushyId)
    }

    @Test
    fun activationSetsThePasswordOnceAndTheMemberSignsInWithIt() {
        server.addMember("+27", "0831234567", "Pieter", "Botha", null)
        val api = AppModule.provideApiService(RuntimeEnvironment.getApplication())
        // The member was added without a password. The API is built straight from AppModule,
        // skipping the screens, and the first activation returns the member and a non-empty JWT.
        val activated = runBlocking { api.activateUser("+27", "0831234567", "firstpass") }
        assertTrue(activated.success)
        assertEquals("Pieter", activated.member!!.firstName)
        assertTrue(activated.jwt.isNotEmpty())

        val again = runBlocking { api.activateUser("+27", "0831234567", "otherpass") }
        assertFalse(again.success)
        assertEquals("Account is already active", again.errorMessage)
        assertFalse(runBlocking { api.activateUser("+27", "0849999999", "firstpass") }.success)

        signIn("0831234567", "firstpass")
    }
}
