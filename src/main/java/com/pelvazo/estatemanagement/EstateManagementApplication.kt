/*
 * Application class that makes Hilt set up the app's dependency injection.
 */
package com.pelvazo.estatemanagement

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class EstateManagementApplication : Hilt_EstateManagementApplication()
