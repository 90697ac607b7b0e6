/*
 * Covers visitor codes from the main screen: the list, the input form with its checks and date
 * pickers, the result screen with its QR image and share action, and filling the form from a phone
 * contact. Reasons for the spinner come from the server, so most tests first wait until it holds
 * more than its first entry. Codes the server creates are read back from the member's codes.
 */
package com.pelvazo.estatemanagement

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvazo.estatemanagement.ui.main.MainActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VisitorCodeTest : AppTest() {

    /**
     * Position 0 counts as no reason chosen, so a count above one means the reasons have loaded.
     */
    private fun openInputs(): MainActivity {
        val main = openMain()
        main.click(R.id.btnVisitorAccess)
        main.click(R.id.btnCreateCode)
        waitUntil { (main.findViewById<Spinner>(R.id.visitor_type)?.adapter?.count ?: 0) > 1 }
        return main
    }

    private fun MainActivity.pickDate(id: Int, date: LocalDate) {
        click(id)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months run from 0, hence monthValue - 1: March, month 3, is passed as
        // 2.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The field shows the date in LocalDate's ISO form, year-month-day.
        waitUntil { findViewById<TextView>(id).text.toString() == date.toString() }
    }

    private fun MainActivity.chooseReason(position: Int) {
        findViewById<Spinner>(R.id.visitor_type).setSelection(position)
        waitUntil { findViewById<Spinner>(R.id.visitor_type).selectedItemPosition == position }
    }

    @Test
    fun codeIsCreatedShownWithItsQrSharedAndListed() {
        val main = openMain()
        main.click(R.id.btnVisitorAccess)
        // With no codes, the list holds one placeholder row, a plain TextView.
        waitUntil { main.findViewById<RecyclerView>(R.id.rvAccessCodes)?.childCount == 1 }
        val emptyRow = main.findViewById<RecyclerView>(R.id.rvAccessCodes).getChildAt(0) as TextView
        assertEquals("No visitor codes yet", emptyRow.text.toString())

        main.click(R.id.btnCreateCode)
        waitUntil { (main.findViewById<Spinner>(R.id.visitor_type)?.adapter?.count ?: 0) > 1 }
        // The form shows an up arrow in the action bar, which is removed again on return to the
        // home screen.
        assertTrue(main.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        // Position 2 is the reason the server names Family visit, as checked below.
        main.chooseReason(2)
        // Typed without its leading zero; the server receives 0831112222.
        main.type(R.id.editPhoneNumber, "831112222")
        main.type(R.id.editName, "Sipho")
        main.type(R.id.editSurname, "Dlamini")
        main.findViewById<SwitchCompat>(R.id.multi_use_switch).isChecked = true
        // Only the end date is picked; the start stays today, as the result screen shows.
        val end = LocalDate.now().plusDays(3)
        main.pickDate(R.id.txtToDate, end)
        main.click(R.id.btn_create)

        waitUntil { main.findViewById<View>(R.id.btnShare) != null }
        waitUntil { main.findViewById<TextView>(R.id.tvVisitorCode).text.isNotEmpty() }
        val code = member.codes.single()
        assertEquals(code["code"], main.findViewById<TextView>(R.id.tvVisitorCode).text.toString())
        assertEquals("Family visit", code["visit_reason"])
        assertEquals("0831112222", code["contact_number"])
        assertEquals("Sipho Dlamini", main.findViewById<TextView>(R.id.tvVisitorName).text.toString())
        assertEquals("Multiple Use", main.findViewById<TextView>(R.id.subtitleText).text.toString())
        assertEquals("Valid from: ${LocalDate.now()}", main.findViewById<TextView>(R.id.tvCreatedDate).text.toString())
        assertEquals("Valid to: $end", main.findViewById<TextView>(R.id.tvExpireDate).text.toString())
        // The result title is the server's site name, and the QR image must be set.
        assertEquals(server.siteName, main.findViewById<TextView>(R.id.titleText).text.toString())
        assertNotNull(main.findViewById<ImageView>(R.id.icon).drawable)

        main.click(R.id.btnShare)
        // Sharing starts a chooser. The share intent sits inside it under EXTRA_INTENT, and its
        // text must contain the code.
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(code["code"].toString()))

        main.click(R.id.btnBack)
        waitUntil { main.findViewById<View>(R.id.btnVisitorAccess) != null }
        assertFalse(main.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        main.click(R.id.btnVisitorAccess)
        // The new code appears in the list with its name, end date and an Active badge.
        waitUntil { main.findViewById<TextView>(R.id.itemCode) != null }
        assertEquals(code["code"], main.findViewById<TextView>(R.id.itemCode).text.toString())
        assertEquals("Sipho Dlamini", main.findViewById<TextView>(R.id.itemName).text.toString())
        assertEquals("To: $end", main.findViewById<TextView>(R.id.itemTo).text.toString())
        assertEquals("Active", main.findViewById<TextView>(R.id.tvStatusBadge).text.toString())
    }

    @Test
    fun eachCheckStopsTheRequest() {
        val main = openInputs()
        main.click(R.id.btn_create)
        assertEquals("Please select reason for visit", ShadowToast.getTextOfLatestToast())

        main.chooseReason(1)
        main.click(R.id.btn_create)
        assertEquals("Please enter cellphone number", main.findViewById<EditText>(R.id.editPhoneNumber).error)
        main.type(R.id.editPhoneNumber, "12345")
        main.click(R.id.btn_create)
        assertEquals("Please enter name", main.findViewById<EditText>(R.id.editName).error)
        main.type(R.id.editName, "Sipho")
        main.click(R.id.btn_create)
        assertEquals("Phone number is invalid", ShadowToast.getTextOfLatestToast())
        // A refused form leaves the button usable and creates no code.
        assertTrue(main.findViewById<View>(R.id.btn_create).isEnabled)
        assertTrue(member.codes.isEmpty())
    }

    @Test
    fun aStartAfterTheEndMovesTheEndToIt() {
        val main = openInputs()
        val start = LocalDate.now().plusDays(2)
        // A start two days ahead lies after the default end, so the end is moved to the same date.
        main.pickDate(R.id.txtFromDate, start)
        assertEquals(start.toString(), main.findViewById<TextView>(R.id.txtToDate).text.toString())
    }

    @Test
    fun backLeavesTheInputsOneScreenAtATime() {
        val main = openInputs()
        // Each back goes one screen up: from the form to the list, then from the list to home.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { main.findViewById<View>(R.id.btnCreateCode) != null }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { main.findViewById<View>(R.id.btnVisitorAccess) != null }
    }

    /** The phone's contacts: one contact, "Mary Jane Smith", +27 82 111 2222. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers two kinds of query. On the phone URI it returns the number only when the single
         * selection argument is 7, and single throws if more than one argument is passed; any
         * other URI gets one contact with _id 7. Writes do nothing.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { if (args?.single() == "7") addRow(arrayOf("+27 82 111 2222")) }
            } else {
                MatrixCursor(arrayOf("_id", "display_name")).apply { addRow(arrayOf("7", "Mary Jane Smith")) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun pickedContactFillsNameSurnameAndLocalNumber() {
        // Registered under the contacts authority so the app's contact queries reach Contacts.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val main = openInputs()
        main.click(R.id.btn_select_contact)
        // The picker opens once the contacts prompt is answered with a grant
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked.requestedPermissions.toList())
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The picked contact comes back as the contacts URI ending in id 7, which Contacts
        // answers.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")))
        waitUntil { main.findViewById<EditText>(R.id.editName).text.isNotEmpty() }
        // The first word of the display name goes to name and the last word to surname, dropping
        // the middle one. The number loses +27 and its spaces and gains a leading 0.
        assertEquals("Mary", main.findViewById<EditText>(R.id.editName).text.toString())
        assertEquals("Smith", main.findViewById<EditText>(R.id.editSurname).text.toString())
        assertEquals("0821112222", main.findViewById<EditText>(R.id.editPhoneNumber).text.toString())
    }
}
