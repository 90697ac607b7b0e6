/*
 * Compares the typed code with the OTP held in the activity-scoped LoginViewModel, entirely on the
 * device with no server call. On a match it moves on to the password-reset step. Otherwise it
 * marks the field and stays on this screen.
 */
package com.pelvazo.estatemanagement.ui.login

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.pelvazo.estatemanagement.R
import com.pelvazo.estatemanagement.viewModel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Forgot password, step two: the code typed must be the OTP that LoginFragment saved.
 */
@AndroidEntryPoint(Fragment::class)
class VerificationFragment : Hilt_VerificationFragment() {
    /**
     * Must be activity-scoped to see the OTP that an earlier screen saved.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val editCode: EditText = view.findViewById(R.id.editCode)
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // Trimmed so that spaces around a correct code do not make it fail.
            val code = editCode.text.toString().trim()
            if (TextUtils.isEmpty(code)) {
                editCode.requestFocus()
                editCode.error = "Please enter the verification code"
                return@setOnClickListener
            }
            // When no OTP has been saved the value is null, and no non-empty code equals null, so
            // the user stays here.
            if (code != loginViewModel.otp.value) {
                editCode.requestFocus()
                editCode.error = "The verification code is incorrect"
                return@setOnClickListener
            }
            Navigation.findNavController(view).navigate(R.id.action_verification_forgot_password)
        }
    }
}
