/*
 * Hosts the radar screens in a navigation graph and picks the opening screen from the "module"
 * extra of the launching intent. onCreate inflates the layout, takes the nav controller from its
 * NavHostFragment and registers this activity as the destination listener. It then sets up the
 * notification channel, keeps the screen on, seeds both view models and starts copying the
 * database. onDestinationChanged records whether the home screen is showing, and onBackPressed
 * uses that to decide whether to ask before leaving.
 */
package com.jalvibex.radar

import ads.AdManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.jalvibex.radar.ui.TrackViewModel
import app.radar.core.DatabaseExtractor
import app.radar.core.LocationPermissionRequester
import app.radar.core.SettingsStore
import app.databinding.FragmentHostBinding
import maps.MapManager
import app.util.ActivityUtil
import viewmodel.SettingsViewModel

class RadarActivity : RadarBaseActivity(), NavController.OnDestinationChangedListener {
    private lateinit var navController: NavController
    private lateinit var binding: FragmentHostBinding
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var adManager: AdManager
    lateinit var mapManager: MapManager
    /**
     * Set by onDestinationChanged, it is true only while the home destination is current, and
     * onBackPressed reads it.
     */
    private var onHomeScreen = false

    private val trackViewModel by viewModels<TrackViewModel>()
    private val settingsViewModel by viewModels<SettingsViewModel>()

    /**
     * A value of -1 means no marker was passed in; the last step of onCreate fills it from the
     * intent.
     */
    private var customMarkerResId: Int = -1

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26 (O), so on older versions nothing is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "2", "Notifications", NotificationManager.IMPORTANCE_HIGH
            )
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * If extraction fails, this method calls itself with one fewer retry, so the default of 1
     * gives at most two attempts: 1 fails, then 0 fails, then it stops.
     */
    private fun initDatabase(retries: Int = 1) {
        val dataBasePath = getDatabasePath("rs_database").absolutePath
        DatabaseExtractor(
            onComplete = { },
            onProgressUpdate = {},
            // Starts the extraction once more when the extractor reports back with a message
            onError = { if (retries > 0) initDatabase(retries - 1) },
        ).extractDatabase(this, dataBasePath)
    }

    /**
     * Both buttons set FIRST_EXIT to false, but only the yes button runs the given action, after
     * the dialog is dismissed.
     */
    private fun showExitDialog(runnable: Runnable) {
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.rd_dialog_exit, null, false)

        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .create()

        // The transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val noButton = dialogView.findViewById<MaterialButton>(R.id.noBtn)
        val yesButton = dialogView.findViewById<MaterialButton>(R.id.yesBtn)

        noButton.setOnClickListener {
            sharedPreferences.edit().putBoolean("FIRST_EXIT", false).apply()
            dialog.dismiss()
        }

        yesButton.setOnClickListener {
            sharedPreferences.edit().putBoolean("FIRST_EXIT", false).apply()
            dialog.dismiss()
            runnable.run()
        }

        dialog.show()
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Away from home, back navigates as usual; on home, the exit dialog appears whatever
        // FIRST_EXIT holds.
        if (onHomeScreen) {
            if (sharedPreferences.getBoolean("FIRST_EXIT", true)) {
                // super.onBackPressed runs only when the user taps yes.
                showExitDialog { super.onBackPressed() }
            } else {
                showExitDialog { super.onBackPressed() }
            }
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must run before the NavHostFragment lookup, because that fragment lives
        // in this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.rd_activity_main)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.rd_fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(this)
        ActivityUtil.install(this)
        LocationPermissionRequester.register(this)

        createNotificationChannel()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Seeds the view models with an empty location list and with settings loaded from
        // SettingsStore.
        trackViewModel.locationList.value = ArrayList()
        settingsViewModel.settingsLiveData().value = SettingsStore.initialize(this)

        initDatabase()
        // This must be assigned during onCreate, because onBackPressed and the exit dialog read
        // this lateinit field.
        sharedPreferences = getSharedPreferences("shared_pref", MODE_PRIVATE)
        sharedPreferences.edit { putBoolean("onboarding_showed", true) }

        // "SATELLITE" and "HUD" open those screens, and a missing extra opens the radar detector;
        // each route pops up to and including home. Any other value makes the when yield Unit, so
        // navigation stays unchanged.
        val moduleExtra = intent.getStringExtra("module")
        moduleExtra?.let {
            when (it) {
                "SATELLITE" -> navController.navigate(
                    R.id.rd_satelliteMapsFragment, null,
                    NavOptions.Builder().setPopUpTo(R.id.rd_homeFragment, true).build()
                )

                "HUD" -> navController.navigate(
                    R.id.HUDStyleFragment, null,
                    NavOptions.Builder().setPopUpTo(R.id.rd_homeFragment, true).build()
                )
            }
        } ?: navController.navigate(
            R.id.rd_radarDetectorFragment, null,
            NavOptions.Builder().setPopUpTo(R.id.rd_homeFragment, true).build()
        )

        customMarkerResId = intent.getIntExtra("customMarkerResId", -1)
    }

    fun getCustomMarkerResId(): Int = customMarkerResId

    override fun onDestinationChanged(
        controller: NavController, destination: NavDestination, arguments: Bundle?
    ) {
        onHomeScreen = destination.id == R.id.rd_homeFragment
    }
}
