/*
 * Checks the new password on the device, then sends it through ValidationViewModel.updatePassword
 * together with the country code and number held in the activity-scoped LoginViewModel. The
 * returned LiveData drives the rest: a loading dialog, a toast, and either navigation to the login
 * screen or a re-enabled button. The number must already be saved by an earlier screen, because
 * this screen only reads it. The checks run in order (empty, too short, mismatch), and the first
 * failure ends the click.
 */
package com.pelvazo.estatemanagement.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.pelvazo.estatemanagement.R
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.helper.LoadingDialog
import com.pelvazo.estatemanagement.viewModel.LoginViewModel
import com.pelvazo.estatemanagement.viewModel.ValidationViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Forgot password, last step: the new password, typed twice, for the number in LoginViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class LoginResetPasswordFragment : Hilt_LoginResetPasswordFragment() {
    /**
     * Activity-scoped, so it holds the values that the earlier sign-in screens saved.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Fragment-scoped, so each instance of this screen gets its own ValidationViewModel.
     */
    private val validationViewModel: ValidationViewModel by viewModels()
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_reset_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebuilt each time the view is created and bound to the host activity; it is shown and
        // hidden only by the result observer.
        loadingDialog = LoadingDialog(requireActivity())
        val editPassword: EditText = view.findViewById(R.id.editPassword)
        val editConfirmPassword: EditText = view.findViewById(R.id.editConfirmPassword)
        val btnSubmit: Button = view.findViewById(R.id.btnSubmit)
        btnSubmit.setOnClickListener {
            val password = editPassword.text.toString()
            if (password.isEmpty()) {
                editPassword.requestFocus()
                editPassword.error = "Please enter password"
                return@setOnClickListener
            }
            // Six or more characters pass: "12345" is rejected and "123456" is accepted. This is
            // the same bound as the "more than 5" message.
            if (password.length < 6) {
                editPassword.requestFocus()
                editPassword.error = "Password should be more than 5 characters long"
                return@setOnClickListener
            }
            if (password != editConfirmPassword.text.toString()) {
                editConfirmPassword.requestFocus()
                editConfirmPassword.error = "Passwords do not match"
                return@setOnClickListener
            }
            // Disabled so a second tap cannot send a second request. Only the Error branch enables
            // it again, because Success leaves the screen.
            btnSubmit.isEnabled = false
            // If nothing was saved, orEmpty sends an empty string rather than null.
            val countryCode = loginViewModel.countryCode.value.orEmpty()
            val phoneNumber = loginViewModel.phoneNumber.value.orEmpty()
            // Each valid click creates and observes a new LiveData. Observation is tied to the
            // view, so it stops when the view is destroyed.
            validationViewModel.updatePassword(countryCode, phoneNumber, password).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Resource.Loading -> loadingDialog?.show("Updating your password. Please wait...")
                    is Resource.Success -> {
                        loadingDialog?.hide()
                        // The toast text is the msg field of the server reply.
                        Toast.makeText(activity, result.data.msg, Toast.LENGTH_SHORT).show()
                        Navigation.findNavController(view).navigate(R.id.action_reset_password_to_login)
                    }
                    is Resource.Error -> {
                        loadingDialog?.hide()
                        btnSubmit.isEnabled = true
                        Toast.makeText(activity, result.message ?: "An error occurred", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
