/*
 * Drives the password step of a phone-number login. The phone number, country code and process
 * arrive from the activity-scoped LoginViewModel, the user types a password, and the fragment
 * submits all three through login(). Results come back on loginResult: Loading shows a dialog,
 * Error re-enables the button, and Success stores session fields in MySharedPreference and
 * replaces the task with MainActivity. The forgot-password link asks SMSViewModel for an OTP,
 * takes the digits out of the reply, and saves them with the phone data in LoginViewModel before
 * moving to the verification screen.
 */
package com.pelvazo.estatemanagement.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.pelvazo.estatemanagement.R
import com.pelvazo.estatemanagement.data.model.LoginResponse
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.helper.LoadingDialog
import com.pelvazo.estatemanagement.helper.MySharedPreference
import com.pelvazo.estatemanagement.ui.main.MainActivity
import com.pelvazo.estatemanagement.viewModel.LoginViewModel
import com.pelvazo.estatemanagement.viewModel.SMSViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {
    private lateinit var btnLogin: Button
    private lateinit var editPassword: EditText
    private lateinit var textForgotPassword: TextView
    /**
     * Scoped to the activity, so values saved by another fragment hosted by the same activity are
     * visible here, and values saved here are visible to those fragments.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Scoped to this fragment alone, unlike loginViewModel.
     */
    private val smsViewModel: SMSViewModel by viewModels()
    /**
     * These mirror the latest LiveData values from loginViewModel. They stay empty until the
     * observers below deliver, and in that case login or getOTP receives empty strings.
     */
    private var process: String = ""
    private var phoneNumber: String = ""
    private var countryCode: String = ""
    private var loadingDialog: LoadingDialog? = null
    private var sharedPreference: MySharedPreference? = null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingDialog = LoadingDialog(requireActivity())
        // Back press navigates up within the nav graph. The callback is tied to
        // viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    Navigation.findNavController(view).navigateUp()
                }
            })
        loginViewModel.phoneNumber.observe(viewLifecycleOwner) { phoneNumber ->
            this.phoneNumber = phoneNumber
        }
        loginViewModel.process.observe(viewLifecycleOwner) { process ->
            this.process = process
        }
        loginViewModel.countryCode.observe(viewLifecycleOwner) { countryCode ->
            this.countryCode = countryCode
        }
        sharedPreference = this.activity?.let { MySharedPreference(it) }
        btnLogin = view.findViewById(R.id.btnLogin)
        textForgotPassword = view.findViewById(R.id.forgot_password)
        textForgotPassword.setOnClickListener {
            handleForgotPassword(view)
        }
        editPassword = view.findViewById(R.id.editPassword)
        loginViewModel.loginResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                    is Resource.Loading -> showLoading("Logging in. Please wait...")
                    is Resource.Success -> handleLoginSuccess(view, result.data)
                    is Resource.Error -> showError(result.message)
            }
        }
        btnLogin.setOnClickListener {
            // The button is disabled first so repeated taps do not send duplicate logins. Each
            // early return below re-enables it, and after submission only showError does.
            btnLogin.isEnabled = false
            val password = editPassword.text.toString()
            if (TextUtils.isEmpty(password)) {
                btnLogin.isEnabled = true
                editPassword.requestFocus()
                editPassword.error = "Please enter password"
                return@setOnClickListener
            }
            // Example: "abc12" has length 5 and is rejected, while "abc123" passes and is sent.
            if (password.length < 6) {
                btnLogin.isEnabled = true
                editPassword.requestFocus()
                editPassword.error = "Password should be more than 5 characters long"
                return@setOnClickListener
            }
            loginViewModel.login(countryCode, phoneNumber, password)
        }
    }
    private fun handleForgotPassword(view: View) {
        // Each tap creates a new OTP request and observes its LiveData for the rest of the view's
        // life.
        smsViewModel.getOTP(countryCode, phoneNumber).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Loading -> showLoading("Sending OTP to your phone number. Please wait...")
                is Resource.Success -> {
                    loadingDialog?.hide()
                    val message = result.data.msg

                    // The OTP is the first run of digits in the response message
                    val otpRegex = Regex("\\d+")
                    // Example: the message "Your code 4821 expires in 5 minutes" yields "4821",
                    // the first match. A message with no digits goes to the else branch and is
                    // shown as a toast.
                    val otp = otpRegex.find(message)?.value
                    if (otp != null) {
                        handleOtpSuccess(view, otp)
                    } else {
                        Log.e("LoginFragment", "No OTP found in the message.")
                        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show()
                        println("No OTP found in the message.")
                    }
                }
                is Resource.Error -> {
                    loadingDialog?.hide()
                    // When the OTP request fails, the user is sent to the results screen with the
                    // process set to LOGIN.
                    val bundle = Bundle()
                    bundle.putString("process", "LOGIN")
                    Navigation.findNavController(view).navigate(R.id.nav_results_fragment, bundle)
                }
            }
        }
    }
    private fun handleLoginSuccess(view: View, data: LoginResponse) {
        Log.e("EstateManagement", "Login Success")
        loadingDialog?.hide()
        sharedPreference?.saveString("memberPhoneNumber", data.data?.member?.contactNumber)
        sharedPreference?.saveString("memberName", data.data?.member?.firstName)
        sharedPreference?.saveString("siteLogo", data.data?.siteLogo)
        // Calling toString on a null id produces the text "null", which is what gets stored when
        // member or id is missing.
        sharedPreference?.saveString("memberId", data.data?.member?.id.toString())
        sharedPreference?.saveString("JWT", data.data?.jwt)
        // When the response has no sosFrequency, "60" is stored instead.
        if(data.data?.sosFrequency != null) sharedPreference?.saveString("sosFrequency", data.data?.sosFrequency) else sharedPreference?.saveString("sosFrequency", "60")
        val intent = Intent(this.activity, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes the existing task, so pressing back from MainActivity
        // does not return to this screen. finish() ends the current activity as well.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().finish()
    }
    private fun handleOtpSuccess(view: View, otp: String) {
        // These values are saved in the activity-scoped view model before navigating, so they are
        // already set when the verification destination starts.
        loginViewModel.saveOTP(otp)
        loginViewModel.saveProcess("FORGOT_PASSWORD")
        loginViewModel.savePhoneNumber(phoneNumber)
        loginViewModel.saveCountryCode(countryCode)
        Navigation.findNavController(view).navigate(R.id.nav_verification_login_fragment)
    }
    /**
     * Both the login and OTP flows use this dialog, and each of their Success and Error branches
     * hides it again.
     */
    private fun showLoading(message: String) {
        loadingDialog?.show(message)
    }
    private fun showError(message: String?) {
        loadingDialog?.hide()
        // Re-enables the button that the click handler disabled, so the user can try again after a
        // failed login.
        btnLogin.isEnabled = true
        Toast.makeText(this.activity, message ?: "An error occurred", Toast.LENGTH_SHORT).show()
    }
}
