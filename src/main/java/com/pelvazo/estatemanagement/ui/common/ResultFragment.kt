package com.pelvazo.estatemanagement.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.pelvazo.estatemanagement.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells the outcome of a process that could not go on; for "LOGIN", that the number is not
 * registered, with a way back to sign-in.
 */
@AndroidEntryPoint(Fragment::class)
class ResultFragment : Hilt_ResultFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments?.getString("process") == "LOGIN") {
            view.findViewById<TextView>(R.id.titleMessage).setText(R.string.cellphone_number_not_registered_on_this_system)
            view.findViewById<TextView>(R.id.description).setText(R.string.please_contact_the_estate_manager)
        }
        view.findViewById<Button>(R.id.btnBack).setOnClickListener {
            Navigation.findNavController(view).navigate(R.id.action_results_to_sign_in)
        }
    }
}
