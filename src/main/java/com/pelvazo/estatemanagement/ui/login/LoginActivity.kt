package com.pelvazo.estatemanagement.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelvazo.estatemanagement.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher: hosts the sign-in screens (login_nav_graph), which share its LoginViewModel.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LoginActivity : Hilt_LoginActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}
