/*
 * Hosts the app's main navigation graph and owns its back behavior. The navigation listener keeps
 * the current destination up to date, so the back handler can show an exit dialog on the home
 * destination and pop the back stack anywhere else. onCreate also requests notification permission
 * and schedules a reminder driven by remote config keys, loads settings into the shared view
 * model, and marks onboarding as shown.
 */
package com.talralio.map.kozalakug.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.di.DrawableRes
import app.di.IdRes
import app.di.LayoutRes
import app.binding.NavHostBinding
import app.extensions.getDefaultPrefs
import app.permission.NotificationPermissionHelper
import app.permission.PermissionRequester
import app.prompts.showExitDialog
import reminder.ReminderManager
import app.radar.core.SettingsStore
import viewmodel.SettingsViewModel

class MainActivity : BaseMainActivity(), NavController.OnDestinationChangedListener {

    private lateinit var binding : NavHostBinding

    /**
     * Lazy so the lookup runs after setContentView has inflated the nav host; an earlier read
     * finds no fragment and the cast throws.
     */
    private val navHostController: NavController by lazy {
        (supportFragmentManager.findFragmentById(IdRes.nav_host_fragment) as NavHostFragment).navController
    }

    private val viewModel : SettingsViewModel by viewModels()


    private var isOnHomeFragment = false
    /**
     * Stays -1 until the first destination callback, so a back press before then pops the stack
     * instead of showing the exit dialog.
     */
    private var currentDestinationId = -1
    private val tag = MainActivity::class.java.simpleName


    private fun setupBackPressHandler() {
        onBackPressedDispatcher.addCallback(this) {
            // Confirm and dismiss both write "FIRST_EXIT" as false; only confirm finishes the
            // activity.
            if (currentDestinationId == IdRes.homeFragment) {
                showExitDialog(
                    onDialog = {}, onConfirm = {
                        this@MainActivity.getDefaultPrefs().edit().putBoolean("FIRST_EXIT", false).apply()
                        finish()
                    }, onDismiss = {
                        this@MainActivity.getDefaultPrefs().edit().putBoolean("FIRST_EXIT", false).apply()
                    })
            } else {
                navHostController.popBackStack()
            }
        }
    }

    private fun setupNotifications() {
        PermissionRequester.register(this)
        // The reminder is scheduled only inside this callback; its enable flag, title, text and
        // hour are read from the four remote config keys.
        NotificationPermissionHelper.requestNotifications(this) {
            ReminderManager(this)
                .setRemoteConfigKeys(
                    "periodic_notification_enable",
                    "periodic_notification_title",
                    "periodic_notification_text",
                    "periodic_notification_hour"
                ).setSmallIcon(DrawableRes.notif_icon)
                .setTargetActivity(MainActivity::class.java)
                .schedule()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_main)
        navHostController.addOnDestinationChangedListener(this)
        PermissionRequester.register(this)

        setupNotifications()
        setupBackPressHandler()
        viewModel.settingsLiveData().setValue(SettingsStore.initialize(this))
        // Written every time the main screen is created, whether or not onboarding ran.
        this.getDefaultPrefs().edit().putBoolean("onboarding_showed", true).apply()
           }




    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        isOnHomeFragment = destination.id == IdRes.homeFragment
        currentDestinationId = destination.id
    }




}
