/*
 * Gives the user an emergency button that sends an SOS with the current GPS coordinates, and keeps
 * a socket connection and a location foreground service running around it. When the view is
 * created, it reads any stored SOS. If there is none, it starts the socket and service. If there
 * is one, it locks the button. A press sends the alert through the shared location view model, and
 * the result LiveData drives the rest: success stores the id, joins the alert room over the socket
 * and moves to the confirmation screen. The FOREGROUND_STARTED preference is the shared switch
 * that tells back navigation and onDestroy whether to stop the service and socket, and it must be
 * loaded in onViewCreated before either reads it.
 */
package com.pelvazo.estatemanagement.ui.main.sos

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.pelvazo.estatemanagement.R
import com.pelvazo.estatemanagement.data.model.SosData
import com.pelvazo.estatemanagement.data.model.SosEntity
import com.pelvazo.estatemanagement.data.model.SosRoomDto
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.data.repo.SosRepository
import com.pelvazo.estatemanagement.helper.Config
import com.pelvazo.estatemanagement.helper.MoshiWrapper
import com.pelvazo.estatemanagement.helper.MySharedPreference
import com.pelvazo.estatemanagement.helper.SocketClient
import com.pelvazo.estatemanagement.service.ForegroundService
import com.pelvazo.estatemanagement.viewModel.LocationViewModel
import com.pelvazo.estatemanagement.viewModel.SosViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(Fragment::class)
class EmergencySOSFragment : Hilt_EmergencySOSFragment() {

    /**
     * Both view models are scoped to the host activity, so their state, including the send result,
     * is shared with other fragments of that activity and outlives this view.
     */
    private val locationViewModel: LocationViewModel by activityViewModels()
    private val sosViewModel: SosViewModel by activityViewModels()

    private var isSosButtonPressed = false
    /**
     * Filled in onViewCreated as "Bearer " plus the stored JWT, and passed on every send.
     */
    private var jwtToken = ""
    private lateinit var btnSos: Button

    private lateinit var sharedPreference: MySharedPreference

    @Inject
    lateinit var sosRepository: SosRepository

    // Register for permission request
    private val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            Log.d("EstateManagement", "Permission is granted")
        } else {
            // Permission denied, show dialog and guide to settings
            handlePermissionDenied()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs each time the view is created, so a denied permission is asked for again on every
        // visit.
        checkLocationPermission()
        return inflater.inflate(R.layout.fragment_emergency_sos, container, false)
    }

    @Inject
    lateinit var socketClient: SocketClient

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPreference = MySharedPreference(requireContext())

        // The callback is tied to this fragment's view, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    // True once an SOS has been sent successfully; in that case the service and
                    // socket are left running for the active alert.
                    val isForegroundStarted = sharedPreference.getBoolean("FOREGROUND_STARTED")
                    if (!isForegroundStarted) {
                        // Stop the location updates service
                        ForegroundService.stopService(requireContext())
                        socketClient.end()
                    }

                    // Navigate to the main fragment
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.nav_main_fragment, inclusive = true) // Pops the back stack up to and including the main fragment
                        .build()

                    // Popping up to and including the main destination and then navigating to it
                    // leaves a single fresh main entry rather than stacking a second copy.
                    findNavController().navigate(R.id.nav_main_fragment, null, navOptions)

                }
            })

        // Reads the token saved under the key "JWT".
        val token: String = sharedPreference.getString("JWT").toString()
        jwtToken = "Bearer $token"

        btnSos = view.findViewById(R.id.btnSOS)

        // The stored SOS is read off the main thread. UI changes happen back on Main. With no
        // stored SOS, the socket and service start here. With one, the button stays disabled so a
        // second alert cannot be raised. Tied to the view, so nothing runs once the screen is left.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val sos: SosEntity? = sosRepository.getSos()
            withContext(Dispatchers.Main) {
                if (sos == null) {
                    socketClient.start()

                    try {
                        ForegroundService.startService(requireContext())
                    } catch (e: Exception) {
                        Log.e("EstateManagement", "Error starting location updates: ${e.message}")
                    }
                } else {
                    Log.d("EstateManagement", "Sos already exists: ${sos.sosId}")
                    // Keeps a second alert from being raised while one is stored; nothing in this
                    // class re-enables it except a send error.
                    btnSos.isEnabled = false
                    isSosButtonPressed = true

                    Toast.makeText(requireContext(), "SOS is Active", Toast.LENGTH_LONG).show()
                }
            }
        }

        // The button is disabled at once so repeated taps send only one request until showError
        // turns it back on.
        btnSos.setOnClickListener {
            // Disable the button to prevent multiple clicks and set pressed state
            btnSos.isEnabled = false
            isSosButtonPressed = true

            // Vibrate
            val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A 50 ms one-shot pulse; devices below API 26 lack VibrationEffect and use
                    // the deprecated duration overload instead.
                    vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(50)
                }
            }

            // Clears any stored SOS before the new one is sent, so only the id from this send's
            // success is kept.
            sosViewModel.removeSos()
            // This coroutine is not tied to the fragment, so the send still goes out if the user
            // leaves within the one-second wait. Config.GPS_LAT and GPS_LONG are read only after
            // the delay, when the values are converted to strings.
            CoroutineScope(Dispatchers.IO).launch {
                delay(1000)

                // Call the ViewModel function to send the SOS alert
                locationViewModel.sendSOS(jwtToken, Config.GPS_LAT.toString(),Config.GPS_LONG.toString(), "Button")

            }
        }

        // Observe the result LiveData from the ViewModel
        locationViewModel.result.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> handleSOSSentSuccess(view, result.data.data)
                is Resource.Error -> showError(result.message)
            }
        }

    }

    /**
     * Runs only on a Success result. The order matters: the id is stored, then the flag is set so
     * that leaving this screen no longer stops the service and socket, and only then is the room
     * joined and navigation scheduled.
     */
    private fun handleSOSSentSuccess(view: View, data: SosData) {
        Log.d("EstateManagement", "SOS sent successfully: ${data.sosId}")

        val sosRoomDto = SosRoomDto(data.sosId)

        sosViewModel.insertSos(data.sosId)

        sharedPreference.saveBoolean("FOREGROUND_STARTED", true)

        val moshi = MoshiWrapper()
        // Sends the SOS id as Moshi JSON so the socket joins the room for this alert.
        socketClient.emitEvent(
            "alert.sos.room.join",
            moshi.toJson(SosRoomDto::class.java, sosRoomDto)
        )

        // Delay navigation to the confirmation screen
        view.postDelayed({
            // Uses the view's own NavController, posted one second after success.
            Navigation.findNavController(view).navigate(R.id.action_emergency_sos_to_confirmation)
        }, 1000)
    }

    private fun showError(message: String?) {
        // Re-enables the button so the user can retry; the message is only logged.
        btnSos.isEnabled = true

        Log.e("EstateManagement", "show error message: $message")
    }

    private fun showLoading() {
        Log.e("EstateManagement", "show loading")
    }

    /**
     * Same stop rule as the back handler. If the view was never created, sharedPreference is still
     * uninitialised, and the resulting exception lands in the catch below.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            val isForegroundStarted = sharedPreference.getBoolean("FOREGROUND_STARTED")
            if (!isForegroundStarted) {
                ForegroundService.stopService(requireContext())
                socketClient.end()
            }

        } catch (e: Exception) {
            Log.e("EstateManagement", "Error stopping location updates: ${e.message}")
        }
    }



    // Function to check location permissions
    private fun checkLocationPermission() {
        // The rationale dialog or the request runs only if fine location is not granted yet.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {
            // Permission is already granted
            Log.d("EstateManagement", "Permission granted")
        } else {
            // On Android this is true after an earlier denial where the system still allows
            // asking, so the dialog explains the request before asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Show an explanation to the user if needed
                showPermissionRationale {
                    locationPermissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            } else {
                // Directly request the permission
                locationPermissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    // Function to show an explanation to the user
    private fun showPermissionRationale(onContinueClicked: () -> Unit) {
        // OK runs the passed request. Cancel only closes the dialog, so the permission stays
        // ungranted until the next check.
        AlertDialog.Builder(requireContext())
            .setTitle("Location Permission Needed")
            .setMessage("This app needs location permission to provide location-based services")
            .setPositiveButton("OK") { dialog, which ->
                // Re-attempt the permission request
                onContinueClicked()
            }
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }

    // Function to handle permission denied scenario
    private fun handlePermissionDenied() {
        // Shown for every denial the launcher reports, whether or not the system would let the app
        // ask again.
        AlertDialog.Builder(requireContext())
            .setTitle("Permission Required")
            .setMessage("Location permission was denied permanently. Please enable it in app settings.")
            .setPositiveButton("Open Settings") { dialog, which ->
                // Open app settings to allow the user to enable permissions
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A "package:" URI with this app's package name opens this app's own details
                    // page in system settings.
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                startActivity(intent)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
