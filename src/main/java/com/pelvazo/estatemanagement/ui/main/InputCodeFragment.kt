/*
 * Screen for entering a visitor's details and requesting a visitor code. When the view is created
 * it sets both dates to today, fetches visit reasons through ReasonViewModel into a spinner that
 * starts with a placeholder, and restores the last chosen country from shared preferences. The
 * create button checks the form, copies each field into the activity-scoped CreateCodeViewModel,
 * then observes the LiveData returned by createCode(). On success the response fields go back into
 * that same view model and the app navigates to the result screen. A contact picker, gated by the
 * READ_CONTACTS permission, can fill the name, surname and phone fields.
 */
package com.pelvazo.estatemanagement.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.hbb20.CountryCodePicker
import com.pelvazo.estatemanagement.R
import com.pelvazo.estatemanagement.data.model.CreateResponse
import com.pelvazo.estatemanagement.data.model.ReasonData
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.databinding.FragmentCreateCodeInputsBinding
import com.pelvazo.estatemanagement.helper.MySharedPreference
import com.pelvazo.estatemanagement.helper.Util
import com.pelvazo.estatemanagement.viewModel.CreateCodeViewModel
import com.pelvazo.estatemanagement.viewModel.ReasonViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.ZoneId

/**
 * Hilt entry point in its explicit-base form: the class extends Hilt_InputCodeFragment, which does
 * the injection, so the viewModels delegates below get Hilt's view model factory.
 */
@AndroidEntryPoint(Fragment::class)
class InputCodeFragment : Hilt_InputCodeFragment() {

    private lateinit var binding: FragmentCreateCodeInputsBinding
    /**
     * Scoped to the hosting activity, so the values saved into it outlive this fragment after it
     * navigates to the result screen.
     */
    private val createCodeViewModel: CreateCodeViewModel by activityViewModels()

    /**
     * Nullable and always reached with safe calls, so a layout without the country_code view skips
     * the country logic instead of crashing.
     */
    private var codePicker: CountryCodePicker?=null
    private lateinit var sharedPreference: MySharedPreference
    /**
     * Scoped to this fragment, unlike createCodeViewModel, so the reason list is tied to this
     * screen only.
     */
    private val reasonViewModel: ReasonViewModel by viewModels()
    /**
     * Holds "+" followed by the picker's numeric code, for example "+27".
     */
    private var countryCode = ""
    /**
     * Sent with requestPermissions and matched again in onRequestPermissionsResult; the two must
     * stay equal.
     */
    private val REQUEST_CODE_READ_CONTACTS = 1

    private lateinit var startDate: TextView
    private lateinit var endDate: TextView
    private lateinit var codeType: SwitchCompat
    /**
     * Backs the reason spinner; index 0 is always the placeholder added in handleReasons.
     */
    private val reasonList = ArrayList<String>()
    /**
     * Set by displayCurrentDate and moved by the start picker; both date dialogs read it, so it
     * must be set before either can open.
     */
    private lateinit var startLocalDate: LocalDate
    /**
     * Sent as the code type; the multi-use switch flips it between the two labels.
     */
    private var type = "Single Use"
    /**
     * Stays null until the spinner reports a selection; the create handler rejects null and the
     * placeholder text.
     */
    private var visitorCodeReason: String? = null
    /**
     * Mirrors the text shown in the start date view, so the create handler can check for empty
     * without reading the view.
     */
    private var start_date = ""
    private var end_date = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCreateCodeInputsBinding.inflate(inflater, container, false)
        return binding.root // Return the root view of the binding
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // does not pop the back stack for a later screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Pop this fragment off the back stack
                    Navigation.findNavController(view).popBackStack()
                }
            }
        )

        // The views must be looked up before displayCurrentDate runs, because it writes into
        // startDate and endDate.
        sharedPreference = MySharedPreference(requireContext())
        codePicker = view.findViewById(R.id.country_code)
        startDate =  view.findViewById(R.id.txtFromDate)
        endDate =  view.findViewById(R.id.txtToDate)
        codeType =  view.findViewById(R.id.multi_use_switch)

        displayCurrentDate()

        (activity as MainActivity).setBackArrow()
        (activity as MainActivity).unsetMenu()

        // Starts the reason fetch; the observer is added further down, which still works because
        // LiveData hands its latest value to a new active observer.
        getVisitorReasons()
        // Holds the value saved by the country change listener, for example "+27"; Kotlin's toInt
        // accepts the leading plus and gives 27.
        val retrievedCountryCode = sharedPreference.getString("SELECTED_COUNTRY_CODE")
        if (retrievedCountryCode != null && retrievedCountryCode.isNotEmpty()) {
            codePicker?.setCountryForPhoneCode(retrievedCountryCode.toInt())
        }

        binding.btnSelectContact.setOnClickListener {
            checkAndRequestReadContactsPermission()
        }

        // Saves each new country so the form reopens with it until a code is created.
        codePicker?.setOnCountryChangeListener {
            countryCode = "+" + codePicker?.selectedCountryCode
            sharedPreference.saveString("SELECTED_COUNTRY_CODE",countryCode)
        }
        binding.btnCreate.setOnClickListener {
            // Disabled at once to block double taps; every path that does not start a request
            // enables it again, and showError enables it after a failed request.
            binding.btnCreate.isEnabled = false
             // The placeholder can be the selected item, because position 0 of the adapter is the
             // prompt text.
             if (visitorCodeReason == null || visitorCodeReason=="Select reason for visit")
             {
                 Toast.makeText(requireActivity(), "Please select reason for visit", Toast.LENGTH_SHORT).show()
                 binding.btnCreate.isEnabled = true
             }
             else
             {
                 // Checks run in a fixed order: phone, name, start date, end date. Only the first
                 // failure is flagged before returning.
                 val firstName = binding.editName.text.toString()
                 var phoneNumber = binding.editPhoneNumber.text.toString()
                 if (TextUtils.isEmpty(phoneNumber)) {
                     binding.btnCreate.isEnabled = true
                     binding.editPhoneNumber.requestFocus()
                     binding.editPhoneNumber.error = "Please enter cellphone number"
                     return@setOnClickListener
                 }
                 if (TextUtils.isEmpty(firstName)) {
                     binding.btnCreate.isEnabled = true
                     binding.editName.requestFocus()
                     binding.editName.error = "Please enter name"
                     return@setOnClickListener
                 }
                 // Both date fields start as today's date, so these checks only fail if the
                 // strings are cleared elsewhere.
                 if (TextUtils.isEmpty(start_date)) {
                     binding.btnCreate.isEnabled = true
                     binding.txtFromDate.requestFocus()
                     binding.txtFromDate.error = "Error on Start date"
                     return@setOnClickListener
                 }
                 if (TextUtils.isEmpty(end_date)) {
                     binding.btnCreate.isEnabled = true
                     binding.txtToDate.requestFocus()
                     binding.txtToDate.error = "Error on End date"
                     return@setOnClickListener
                 }
                 val jwt = sharedPreference.getString("JWT")
                 val jwtToken = "Bearer $jwt"
                 // Only the phone format is checked here; the surname is optional and may be
                 // empty.
                 val isValidPhone = Util.isValidPhoneNumber(phoneNumber)

                 if(isValidPhone) {
                     // A nine-digit local number gets a leading zero, for example 821234567
                     // becomes 0821234567.
                     if (phoneNumber.length == 9) {
                         phoneNumber = "0" + phoneNumber
                     }

                     // Read again from the picker at submit time, so the number sent matches the
                     // country now shown, even if the change listener never fired.
                     countryCode = "+" + codePicker?.selectedCountryCode
                     createCodeViewModel.saveJWT(jwtToken)
                     createCodeViewModel.saveCountryCode(countryCode)
                     createCodeViewModel.saveContactNumber(phoneNumber)
                     createCodeViewModel.saveFirstName(firstName)
                     createCodeViewModel.saveLastName(binding.editSurname.text.toString())
                     createCodeViewModel.saveVisitorReason("$visitorCodeReason")
                     // Reads the date views, which always hold the same strings as start_date and
                     // end_date because both are set together.
                     createCodeViewModel.saveStartDate(startDate.text.toString())
                     createCodeViewModel.saveEndDate(endDate.text.toString())
                     createCodeViewModel.saveCodeType(type)

                     // Each accepted tap gets a new LiveData and adds its own observer, tied to
                     // this view's lifecycle.
                     val createCodeLiveData = createCodeViewModel.createCode()

                     createCodeLiveData.observe(viewLifecycleOwner) { resource ->
                         when (resource) {
                             is Resource.Loading -> {
                                 showLoading()
                             }
                             is Resource.Success -> {
                                 handleCreateCode(resource.data)
                             }
                             is Resource.Error -> {
                                 showError(resource.message)
                             }
                         }
                     }
                 }else{
                     binding.btnCreate.isEnabled = true
                     Util.displayMessage(requireContext(), "Phone number is invalid")
                 }
            }
        }

        // Success unwraps twice: resource.data is the response, and its data field holds the
        // reason list.
        reasonViewModel.result.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> {
                    showLoading()
                }
                is Resource.Success -> {
                    handleReasons(resource.data.data)
                }
                is Resource.Error -> {
                    showError(resource.message)
                }
            }
        }
        // Records the chosen item text, which can be the placeholder.
        binding.visitorType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                visitorCodeReason = parent?.getItemAtPosition(position).toString()
                // The placeholder is also in reasonList, so the keyboard is hidden for every item
                // from the fetched list.
                if(reasonList.contains("$visitorCodeReason")) {
                    val imm =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.visitorType.windowToken, 0)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.txtFromDate.setOnClickListener {
            showStartDatePickerDialog()
        }
        binding.txtToDate.setOnClickListener {
            showEndDatePickerDialog()
        }

        binding.multiUseSwitch.setOnCheckedChangeListener { _, isChecked ->
            type = if (isChecked) "Multiple Use" else "Single Use"
        }



    }

    /**
     * Opens on the current start date, and that date is also the minimum, so each pick can only
     * keep the start or move it later.
     */
    private fun showStartDatePickerDialog() {
        val year = startLocalDate.year
        val month = startLocalDate.monthValue - 1 // Month is 0-based in DatePickerDialog
        val day = startLocalDate.dayOfMonth

        val datePickerDialog = DatePickerDialog(requireContext(), { _, selectedYear, selectedMonth, selectedDay ->
            val selectedDate = Util.formatLocalDate(selectedDay, selectedMonth + 1, selectedYear)
            startDate.text = selectedDate
            start_date = selectedDate
            // Updating startLocalDate moves the opening date and the minimum of both dialogs the
            // next time they are shown.
            startLocalDate =  LocalDate.of(selectedYear, selectedMonth + 1, selectedDay)
            // An end before the new start moves to it (both are yyyy-MM-dd, so text order is date order)
            if (end_date < selectedDate) {
                endDate.text = selectedDate
                end_date = selectedDate
            }

        }, year, month, day)

        val datePicker: DatePicker = datePickerDialog.datePicker
        // The minimum is local midnight of the start date in epoch milliseconds, so the start day
        // itself can still be chosen.
        datePicker.minDate = startLocalDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

        datePickerDialog.show()
    }
    /**
     * Opens on the start date, not the current end date, and uses the start date as the minimum,
     * so an end picked here is never before the start.
     */
    private fun showEndDatePickerDialog() {
        val year = startLocalDate.year
        val month = startLocalDate.monthValue - 1 // Month is 0-based in DatePickerDialog
        val day = startLocalDate.dayOfMonth

        val datePickerDialog = DatePickerDialog(requireContext(), { _, selectedYear, selectedMonth, selectedDay ->
            val selectedDate = Util.formatLocalDate(selectedDay, selectedMonth + 1, selectedYear)
            endDate.text = selectedDate
            end_date = selectedDate

        }, year, month, day)

        val datePicker: DatePicker = datePickerDialog.datePicker
        datePicker.minDate = startLocalDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

        datePickerDialog.show()
    }

    /**
     * Starts with start and end on the same day, so a one-day code needs no picker at all.
     */
    private fun displayCurrentDate() {
        startLocalDate = LocalDate.now()
        val currentDate =  Util.formatLocalDate(startLocalDate.dayOfMonth, startLocalDate.monthValue, startLocalDate.year)

        start_date = currentDate
        end_date = currentDate

        startDate.text = currentDate
        endDate.text = currentDate
    }
    /**
     * Clears the saved country so the next form falls back to the picker's default.
     */
    private fun handleCreateCode(response: CreateResponse) {
        sharedPreference.remove("SELECTED_COUNTRY_CODE")
        createCodeViewModel.saveVisitorCode(response.data.code)
        // Built as first name, a space, then last name; an empty last name leaves a trailing
        // space.
        val name = response.data.firstName+" "+response.data.lastName
        createCodeViewModel.saveVisitorName(name)
        createCodeViewModel.saveVisitorCodeExpiry(response.data.endDate)
        createCodeViewModel.saveVisitorCodeCreated(response.data.startDate)
        createCodeViewModel.saveVisitorQr(response.qr)
        createCodeViewModel.saveSiteName(response.siteName)
        // Replaces the type saved before the request with the value the server returned.
        createCodeViewModel.saveCodeType(response.data.codeType)

        val navigationController = Navigation.findNavController(requireView())
        navigationController.navigate(R.id.nav_visitor_code_result_fragment)

    }

    private fun handleReasons(data: ReasonData) {
        // Clearing first keeps entries from doubling if the reason result is delivered again, for
        // example after the view is recreated.
        reasonList.clear()
        reasonList.add("Select reason for visit")
        for(datum in data.estateVisitorReason)
        {
            reasonList.add(datum.reason)
        }
        // A new adapter is set each time, so the spinner selection returns to position 0, the
        // placeholder.
        val adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_dropdown_item_1line, reasonList)
        binding.visitorType.adapter = adapter
    }

    private fun getVisitorReasons(){
        val jwt = sharedPreference.getString("JWT")
        // Same "Bearer " prefix as the create request; the member's phone number is sent with the
        // token to pick the reasons.
        val jwtToken = "Bearer $jwt"
        val phoneNumber = sharedPreference.getString("memberPhoneNumber")
        reasonViewModel.getVisitorReasons(jwtToken,"$phoneNumber")
    }


    private fun showLoading() {
    }

    /**
     * Turns the button back on so the user can retry, and falls back to a generic message when
     * none is given.
     */
    private fun showError(message: String?) {
        // Show error message
        binding.btnCreate.isEnabled = true
        Toast.makeText(activity, message ?: "An error occurred", Toast.LENGTH_SHORT).show()
    }



    /**
     * Only this request code is handled, and it needs a non-empty result whose first entry is
     * granted before the picker opens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_READ_CONTACTS) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readContacts()
            } else {
                Toast.makeText(requireActivity(), "Permission denied to read contacts", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * When the permission is already held, the picker opens straight away with no prompt.
     */
    private fun checkAndRequestReadContactsPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CODE_READ_CONTACTS)
        } else {
            readContacts()
        }
    }

    /**
     * Any exception while launching, such as having no app to handle the pick, is only printed and
     * the form stays as it is.
     */
    private fun readContacts() {
        try {
            val contactPickerIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            pickContactLauncher.launch(contactPickerIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is created,
     * before it starts, as the Activity Result API requires.
     */
    private val pickContactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled pick or a result without a URI changes nothing.
                val contactUri = result.data?.data
                contactUri?.let {
                    handleContactSelection(it)
                }
            }
        }

    /**
     * Reads the picked contact's id and display name, then looks up that contact's phone rows and
     * uses only the first number.
     */
    private fun handleContactSelection(contactUri: Uri) {
        try {
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )
            val cursor = requireActivity().contentResolver.query(contactUri, projection, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    // Phone._ID and Phone.DISPLAY_NAME use the same column names as the contact
                    // row, so they work against the picked contact URI.
                    val id = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                    val name = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    // Query phone numbers
                    val phoneCursor = requireActivity().contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(id),
                        null
                    )
                    // A contact with no phone number leaves every field unchanged, name included.
                    phoneCursor?.use { pc ->
                        if (pc.moveToFirst()) {
                            val number = pc.getString(pc.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            // Splits on single spaces and keeps the first and last parts, so "Mary
                            // Ann Smith" fills Mary and Smith and drops the middle part.
                            if(name.contains(" ")) {
                                val separatedValue = name.split(" ")
                                val firstValue = separatedValue.firstOrNull()
                                val lastValue = separatedValue.lastOrNull()
                                binding.editName.setText(firstValue)
                                binding.editSurname.setText(lastValue)
                                binding.editSurname.isEnabled = true
                            }else{
                                // A one-word name empties the surname and disables that field; it
                                // is enabled again only when a later pick has a space in its name.
                                binding.editName.setText(name)
                                binding.editSurname.setText("")
                                binding.editSurname.isEnabled = false
                            }


                            // The number is reformatted by Util before filling the field, and the
                            // create handler checks it again before sending.
                            val num =  Util.formatPhoneNumber(number!!)
                            binding.editPhoneNumber.setText(num)

                        }
                    }
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }

}
