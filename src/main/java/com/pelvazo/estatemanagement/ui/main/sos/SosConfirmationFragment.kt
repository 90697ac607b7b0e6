/*
 * Offers one button that returns to the main screen by popping the back stack.
 */
package com.pelvazo.estatemanagement.ui.main.sos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.pelvazo.estatemanagement.R

/**
 * Shown once the estate has the SOS; the tracking goes on in ForegroundService.
 */
class SosConfirmationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sos_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.btnBack).setOnClickListener {
            // Passing false keeps the main screen and removes everything above it, including the
            // SOS screens. MainActivity's listener then restores the toolbar.
            Navigation.findNavController(view).popBackStack(R.id.nav_main_fragment, false)
        }
    }
}
