/*
 * Abstract Hilt fragment that checks the location setup on every resume and, once permission is
 * granted, listens for GPS updates itself as a LocationListenerCompat. onResume walks a fixed
 * order: GPS switch, then permission, then a stored "denied two times" flag, then a primer dialog
 * followed by the system request. onPause removes the updates, and the next resume registers them
 * again. Both dialogs share the dialogShowing flag, and results reach subclasses only through
 * locationCallback.
 */
package com.jalvibex.radar.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.location.LocationListenerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalvibex.radar.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.permission.PermissionLauncher
import app.permission.createPermissionLauncher

@AndroidEntryPoint
abstract class LocationAwareFragment : Hilt_LocationAwareFragment(), LocationListenerCompat {


    /**
     * Shared by both dialogs, so a denied dialog and a primer dialog never show at the same time.
     */
    private var dialogShowing = false
    private val permissionRequester: PermissionLauncher = this.createPermissionLauncher()


    /**
     * Gets false when GPS is off or the denied dialog closes, and the grant result otherwise;
     * while it is null these outcomes are dropped.
     */
    var locationCallback: ((Boolean) -> Unit)? = null
    private val logTag = "LocationAwareFragment"


    // Polls every 2 seconds and shows the settings dialog once GPS is turned off
    private val gpsJob by lazy{
        // Because of the lazy delegate, the first read of gpsJob launches the coroutine. The
        // fragment gets only one job, and once it ends, later reads return that finished job, so
        // polling never restarts.
        lifecycleScope.launch {
            while (isActive) {
                val isGpsEnabled = isGpsEnabled(requireContext())
                if (!isGpsEnabled) {
                    // This only marks the job cancelled. The dialog call does not suspend, so it
                    // still runs, and the return leaves before delay, which would throw on a
                    // cancelled job.
                    cancel()
                    showPermissionDeniedDialog{
                        locationCallback?.invoke(false)
                    }
                    return@launch
                }
                delay(2000)
            }
        }
    }


    /**
     * Holds only the denied-two-times flag, which stays false until onResume saves it.
     */
    private val sharedPref: SharedPreferences by lazy{
        requireContext().getSharedPreferences(
            "shared_pref",
            Context.MODE_PRIVATE
        )
    }

    private fun shouldShowLocationRationale(): Boolean {
        val finePermission = Manifest.permission.ACCESS_FINE_LOCATION
        val coarsePermission = Manifest.permission.ACCESS_COARSE_LOCATION
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // True only if the system wants a rationale for both permissions. Below API 23 this is
            // always false, so on those versions the denied flag is never saved.
            return shouldShowRequestPermissionRationale(finePermission) &&
                    shouldShowRequestPermissionRationale(coarsePermission)
        }
        return false
    }


    /**
     * With allowDismiss false the settings button is hidden and only close is left. onDismiss runs
     * on every dismissal, whichever button caused it.
     */
    internal fun showPermissionDeniedDialog(allowDismiss:Boolean = true, onDismiss: () -> Unit) {
        // Stops stacked denied and primer dialogs. The flag is set after show() and cleared in the
        // dismiss listener.
        if (dialogShowing) return
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val customLayout = LayoutInflater.from(requireContext())
            .inflate(R.layout.rd_dialog_denied_permisson, null,true)
        dialogBuilder.setView(customLayout)

        val closeButton = customLayout.findViewById<ImageView>(R.id.button_close)
        val continueButton = customLayout.findViewById<ConstraintLayout>(R.id.buttonGoToSettings)
        if (!allowDismiss) continueButton.visibility = View.GONE


        val alertDialog = dialogBuilder.create()
        // The transparent window background lets the custom layout's own shape show, and the dim
        // flag with 0.8 darkens the screen behind it.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        alertDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        alertDialog.window?.setDimAmount(0.8f)

        alertDialog.setOnDismissListener{ dialog->
            dialogShowing = false
            onDismiss()
        }

        closeButton.setOnClickListener {
            alertDialog.dismiss()
        }

        continueButton.setOnClickListener {
            alertDialog.dismiss()
            // The dismiss comes first, so onDismiss, and with it callback false, has already run
            // when settings open.
            openLocationSettings(requireContext())
        }

        alertDialog.show()
        dialogShowing = true

    }

    /**
     * Both buttons only dismiss, and onDismiss runs either way, so the permission request in
     * onResume follows whether the user pressed continue or close.
     */
    private fun showPermissionPrimerDialog( onDismiss: () -> Unit) {
        // The same guard as the denied dialog: a resume while the primer shows adds no second one.
        if (dialogShowing) return
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val customLayout =
            LayoutInflater.from(requireContext()).inflate(R.layout.rd_dialog_prepermisson, null, true)
        dialogBuilder.setView(customLayout)
        val closeButton = customLayout.findViewById<ImageView>(R.id.button_close)
        val primerContinueButton = customLayout.findViewById<ConstraintLayout>(R.id.buttonContinue)
        val alertDialog = dialogBuilder.create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        alertDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        alertDialog.window?.setDimAmount(0.8f)
        alertDialog.setOnDismissListener{
            dialogShowing = false
            onDismiss()
        }


        primerContinueButton.setOnClickListener {
            alertDialog.dismiss()
        }

        closeButton.setOnClickListener {
            alertDialog.dismiss()
        }


        alertDialog.show()
        dialogShowing = true
    }

    private fun requestLocationPermission(callback: ((Boolean) -> Unit)?) {
        // The grant result goes to the callback before updates are requested, so the caller sees
        // the result before any fix can arrive.
        permissionRequester.requestPermissions(requireContext(),"location", arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION)) {
                isGranted->
            callback?.invoke(isGranted)
            if(isGranted){
                requestLocationUpdate()
            }
        }
    }

    private fun stopLocationUpdates() {

        getLocationManager().removeUpdates(this)
    }



    private fun hasLocationPermission(): Boolean {
        // Both coarse and fine must be granted; coarse alone counts as no permission.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                &&   ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isPermissionDeniedTwice(): Boolean {
        return sharedPref.getBoolean("location_permission_denied_two_times",false)
    }

    private fun isGpsEnabled(context: Context): Boolean {

        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun getLocationManager():LocationManager{
        return requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private fun openLocationSettings(context: Context) {
        try {
            // If no activity handles this action, startActivity throws; the exception is printed
            // and swallowed, so the user sees nothing.
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (ex: Exception) {
            ex.message?.let { println(it) }
        }
    }


    /**
     * Permission is not checked here. Within this class it is called only after
     * hasLocationPermission or a grant. With openGpsIfDisabled true and GPS off, it opens settings
     * and returns without registering.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdate( openGpsIfDisabled: Boolean = false) {
        if(openGpsIfDisabled){
            val isGpsEnabled = isGpsEnabled(requireContext())
            if(!isGpsEnabled) {
                openLocationSettings(requireContext())
                return
            }
        }
        // Registers for updates at most once per 1000 ms and 10 m of movement, delivered on the
        // main looper.
        getLocationManager().requestLocationUpdates(
            LocationManager.GPS_PROVIDER, 1000, 10f, this,
            Looper.getMainLooper()
        );

    }


    override fun onPause() {
        super.onPause()
        // Uses this fragment as the listener, so it removes the same registration that
        // requestLocationUpdate made.
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        // GPS is checked before permission, so with GPS off no permission dialog or request ever
        // appears.
        val isGpsEnabled = isGpsEnabled(requireContext())
        if(!isGpsEnabled) {
            showPermissionDeniedDialog {
                locationCallback?.invoke(false)
            }
        } else {
            if(hasLocationPermission()){
                requestLocationUpdate()
                return
            } else{
                if(isPermissionDeniedTwice()){
                    showPermissionDeniedDialog(false){
                        locationCallback?.invoke(false)
                    }
                    return
                }
                // Read before the request, so it reflects the state before the user answers. A
                // first denial usually finds it false, and a later denial with it true saves the
                // flag.
                val shouldShowLocationRationale = shouldShowLocationRationale()
                showPermissionPrimerDialog{
                    requestLocationPermission{
                        isGranted->
                        if(shouldShowLocationRationale) {
                            if (!isGranted) {
                                Log.d(logTag, "onResume: saving as denined 2 times")
                                sharedPref.edit().putBoolean("location_permission_denied_two_times", true)
                                    .apply()
                            }
                        }


                        // Read again, so a denial saved just above goes straight to the denied
                        // dialog without its settings button. Example: a first denial has no
                        // rationale beforehand, so only callback false is sent. A second denial
                        // with a rationale saves the flag and shows the dialog. From then on,
                        // onResume takes the earlier denied branch.
                        if (isPermissionDeniedTwice()){
                            Log.d(logTag, "onResume: denied 2 times")
                            showPermissionDeniedDialog(false){
                                locationCallback?.invoke(false)
                            }
                            return@requestLocationPermission
                        }

                        locationCallback?.invoke(isGranted)
                        // The first read launches the 2 s GPS poll, so turning GPS off later
                        // brings back the denied dialog.
                        if(isGranted) gpsJob.start()

                    }
                }

                return
            }
        }
    }

}
