/*
 * Validates the typed cellphone number, then stores it with the picked country code in the
 * activity-scoped LoginViewModel and moves to the password screen. Nothing is sent to the server
 * here. Later screens read both values back from the ViewModel, so both must be saved before
 * navigating.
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
import com.hbb20.CountryCodePicker
import com.pelvazo.estatemanagement.R
import com.pelvazo.estatemanagement.helper.Util
import com.pelvazo.estatemanagement.viewModel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * First sign-in screen: the member's country code and cellphone number, kept in the activity's
 * LoginViewModel for the password screen.
 */
@AndroidEntryPoint(Fragment::class)
class SignInFragment : Hilt_SignInFragment() {
    /**
     * Activity-scoped so the saved values outlive this fragment and reach the next screens.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val codePicker: CountryCodePicker = view.findViewById(R.id.country_code)
        val editPhoneNumber: EditText = view.findViewById(R.id.editPhoneNumber)
        view.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // Trimmed before both checks and before saving, so the stored number has no
            // surrounding spaces.
            val phoneNumber = editPhoneNumber.text.toString().trim()
            if (TextUtils.isEmpty(phoneNumber)) {
                editPhoneNumber.requestFocus()
                editPhoneNumber.error = "Please enter cellphone number"
                return@setOnClickListener
            }
            // The format rules live in Util.isValidPhoneNumber. This screen only reacts to its
            // result.
            if (!Util.isValidPhoneNumber(phoneNumber)) {
                editPhoneNumber.requestFocus()
                editPhoneNumber.error = "Phone number is invalid"
                return@setOnClickListener
            }
            // The picker gives the code without a plus sign, so a code such as "44" is stored as
            // "+44".
            loginViewModel.saveCountryCode("+" + codePicker.selectedCountryCode)
            loginViewModel.savePhoneNumber(phoneNumber)
            Navigation.findNavController(view).navigate(R.id.action_sign_in_to_login)
        }
    }
}
