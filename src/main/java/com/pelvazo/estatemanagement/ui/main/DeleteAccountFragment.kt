/*
 * The button sends a delete request with the stored JWT through DeleteUserViewModel. On success it
 * removes the session keys from MySharedPreference and starts LoginActivity in a fresh task. On
 * error it enables the button again and shows the message.
 */
package com.pelvazo.estatemanagement.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pelvazo.estatemanagement.R
import com.pelvazo.estatemanagement.data.remote.Resource
import com.pelvazo.estatemanagement.helper.MySharedPreference
import com.pelvazo.estatemanagement.ui.login.LoginActivity
import com.pelvazo.estatemanagement.viewModel.DeleteUserViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Deletes the member's account at the server, then clears the session and returns to sign-in.
 */
@AndroidEntryPoint(Fragment::class)
class DeleteAccountFragment : Hilt_DeleteAccountFragment() {
    /**
     * Fragment-scoped, so the ViewModel is created with this screen.
     */
    private val deleteUserViewModel: DeleteUserViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_delete_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sharedPreference = MySharedPreference(requireContext())
        val deleteButton: Button = view.findViewById(R.id.deleteButton)
        deleteButton.setOnClickListener {
            // Stays disabled until an Error arrives, which prevents duplicate delete requests.
            deleteButton.isEnabled = false
            val jwt = sharedPreference.getString("JWT")
            deleteUserViewModel.deleteAccount("Bearer $jwt").observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // Only these six keys are removed. Any other stored preference stays.
                        for (key in listOf("JWT", "memberName", "memberPhoneNumber", "memberId", "siteLogo", "sosFrequency")) {
                            sharedPreference.remove(key)
                        }
                        val intent = Intent(activity, LoginActivity::class.java)
                        // CLEAR_TASK with NEW_TASK removes the existing activities of the task, so
                        // Back cannot return to the signed-in screens.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        // Also finishes this activity directly.
                        requireActivity().finish()
                    }
                    is Resource.Error -> {
                        deleteButton.isEnabled = true
                        Toast.makeText(activity, result.message ?: "An error occurred", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
