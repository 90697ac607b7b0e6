/*
 * Sets up the toolbar and takes the NavController from the NavHostFragment. Fragments call
 * setBackArrow and unsetMenu to change the bar, and a destination listener restores it whenever
 * the main screen is reached. On creation it asks SosRepository for a stored SOS and, if one
 * exists, restarts the socket and the foreground service. The delete-account menu item navigates
 * within the same graph.
 */
package com.pelvazo.estatemanagement.ui.main

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.pelvazo.estatemanagement.R
import com.pelvazo.estatemanagement.data.repo.SosRepository
import com.pelvazo.estatemanagement.helper.SocketClient
import com.pelvazo.estatemanagement.service.ForegroundService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The signed-in member's screens (main_nav_graph) under a toolbar whose menu holds account deletion.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Filled by Hilt during super.onCreate, so it can be used from then on.
     */
    @Inject
    lateinit var sosRepository: SosRepository

    @Inject
    lateinit var socketClient: SocketClient

    /**
     * Set in onCreate. Menu and up handling run later and rely on it.
     */
    private lateinit var navController: NavController
    /**
     * Read by onCreateOptionsMenu. When false, the menu is left empty.
     */
    private var showMenu = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The nav_host_fragment container must hold a NavHostFragment, or this cast throws.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Back on the main screen, the up arrow and the menu that other screens changed are restored
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.nav_main_fragment) {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                showMenu = true
                invalidateOptionsMenu()
            }
        }
        // An SOS still stored from an earlier run is tracked again: socket and service resume
        lifecycleScope.launch {
            // The repository lookup suspends inside lifecycleScope, so it is cancelled if the
            // activity is destroyed first.
            if (sosRepository.getSos() != null) {
                socketClient.start()
                ForegroundService.startService(this@MainActivity)
            }
        }
    }

    /**
     * Called by fragments. The destination listener turns the arrow off again on the main screen.
     */
    fun setBackArrow() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again with the new flag.
     */
    fun unsetMenu() {
        showMenu = false
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (showMenu) menuInflater.inflate(R.menu.main_menu, menu)
        // Returns true even when nothing was inflated, so the menu is shown empty rather than not
        // created.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_deleteAccount) {
            navController.navigate(R.id.nav_delete_account_fragment)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pops within the navigation graph first, and falls back to the default handling when there is
     * nothing to go up to.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()
}
