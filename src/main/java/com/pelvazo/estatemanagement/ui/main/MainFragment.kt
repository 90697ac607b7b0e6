/*
 * Registers this fragment for push notifications through PushNotificationRegister, passing
 * PushyViewModel. It greets the member by the stored name and leads to the visitor codes and the
 * SOS screen. It also marks the SOS status as active when SosRepository holds a stored SOS.
 */
package com.pelvazo.estatemanagement.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.pelvazo.estatemanagement.PushNotificationRegister
import com.pelvazo.estatemanagement.R
import com.pelvazo.estatemanagement.data.repo.SosRepository
import com.pelvazo.estatemanagement.helper.MySharedPreference
import com.pelvazo.estatemanagement.viewModel.PushyViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Greets the member and leads to the visitor codes and the SOS screen.
 */
@AndroidEntryPoint(Fragment::class)
class MainFragment : Hilt_MainFragment() {

    /**
     * Injected by Hilt before onCreate runs, so onViewCreated can use it.
     */
    @Inject
    lateinit var sosRepository: SosRepository

    @Inject
    lateinit var pushyNotificationRegister: PushNotificationRegister

    /**
     * Fragment-scoped, handed to the register call.
     */
    private val pushyViewModel: PushyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate, which runs once per fragment instance, so redrawing the view after a
        // return from the back stack does not register again.
        pushyNotificationRegister.register(this, pushyViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The member name comes from shared preferences and fills the welcome_name string.
        val memberName = MySharedPreference(requireContext()).getString("memberName")
        view.findViewById<TextView>(R.id.titleText).text = getString(R.string.welcome_name, memberName)
        view.findViewById<Button>(R.id.btnVisitorAccess).setOnClickListener {
            Navigation.findNavController(view).navigate(R.id.action_main_to_create_code)
        }
        view.findViewById<Button>(R.id.sosButton).setOnClickListener {
            Navigation.findNavController(view).navigate(R.id.action_main_to_emergency_sos)
        }
        val sosStatus: TextView = view.findViewById(R.id.sos_subtitle)
        // Scoped to the view lifecycle, so the lookup is cancelled with the view and never touches
        // a destroyed one.
        viewLifecycleOwner.lifecycleScope.launch {
            if (sosRepository.getSos() != null) {
                // Written only when an SOS is stored. Otherwise the label keeps its layout
                // defaults.
                sosStatus.text = "SOS is Active"
                sosStatus.visibility = View.VISIBLE
            }
        }
    }
}
