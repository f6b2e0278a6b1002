/*
 * Shows the home menu, whose five buttons lead to three gated modules, the premium screen and
 * settings. A module click reads a per-module preference flag, keyed by the enum name, and weighs
 * it against the paywall and purchase state. It then either shows the premium dialog or, through
 * the rate-prompt counter, sets the flag and starts the radar activity with module extras. The
 * host is cast to MainActivity in the base onCreate, before any click can arrive.
 */
package com.talralio.map.kozalakug.ui.home

import host.FragmentHostType
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.MapControlsBinding
import app.di.DrawableRes as IconRes
import app.di.IdRes
import app.di.LayoutRes
import app.extensions.getDefaultPrefs
import app.extensions.launchActivity
import app.extensions.logDebug
import app.extensions.setScaleAnimationClickListener
import app.prompts.countRateClickFromFragment
import app.prompts.isPaywallEnabled
import app.prompts.isPurchased
import app.prompts.showPremiumDialog
import analytics.logEvent
import com.jalvibex.radar.RadarActivity
import com.talralio.map.kozalakug.activities.SubscriptionActivity
import com.talralio.map.kozalakug.model.Module
import com.talralio.map.kozalakug.ui.BaseFragment
import launcher.ActivityStarter
import app.radar.core.NavAnimations

class HomeFragment : BaseFragment<MapControlsBinding>(
    layoutId = LayoutRes.fragment_home,
    typeActivity = FragmentHostType.MAIN
) {

    private fun onPremiumClicked(view: View) {
        mContext.getDefaultPrefs().logEvent("premium_button_toolbar")
        mActivity.launchActivity(SubscriptionActivity::class.java)
    }

    private fun onSettingsClicked(view: View) {
        findNavController().navigate(IdRes.settingsFragment, null, NavAnimations.buildOptions())
    }

    // A module opened before is locked behind the paywall until purchased
    private fun requestModuleAccess(module: Module) {
        // The flag defaults to false, so the first click on a module takes the else branch. For
        // example, a first RADAR click finds the flag false, stores RADAR=true, and opens the
        // module. A later click finds it true, so it shows the dialog if the paywall is on and
        // nothing is purchased.
        val isModuleUnlocked = mContext.getDefaultPrefs().getBoolean(module.name, false)
        if (isPaywallEnabled() && isModuleUnlocked && !isPurchased()) {
            mActivity.showPremiumDialog(
                onConfirm = { openSubscriptionForModule(module) }
            )
        } else {
            // The grant runs only if countRateClickFromFragment invokes onDismiss; the onDialog
            // callback does nothing.
            countRateClickFromFragment(
                onDialog = ::onModuleUnlockedNoop,
                onDismiss = { grantModuleAndOpen(module) }
            )
        }
    }

    private fun openSubscriptionForModule(module: Module) {
        // This logs the module's own event, while the toolbar premium button logs a fixed one.
        mContext.getDefaultPrefs().logEvent(event = module.premiumEvent)
        mActivity.launchActivity(SubscriptionActivity::class.java)
    }

    private fun onModuleUnlockedNoop() = Unit

    private fun grantModuleAndOpen(module: Module) {
        // Storing the flag here is what lets the next click on this module show the premium
        // dialog.
        mContext.getDefaultPrefs().edit().putBoolean(module.name, true).apply()
        val intent = Intent(mContext, RadarActivity::class.java)
        // RADAR adds no extras, HUD passes its name under "module", and SATELLITE also passes a
        // marker drawable.
        when (module) {
            Module.RADAR -> {
                "$simpleClassName openModule() module.name : ${module.name}".logDebug()
            }

            Module.HUD -> {
                intent.putExtra("module", module.name)
            }

            Module.SATELLITE -> {
                intent.putExtra("module", module.name)
                intent.putExtra("customMarkerResId", IconRes.man_icon)
            }

            else -> {
                "$simpleClassName openModule() module.name : ${module.name}".logDebug()
            }
        }
        ActivityStarter.startActivity(mContext, intent)
    }

    private fun bindMenuClickListeners() {
        // Each handler ignores its view argument and routes to exactly one action.
        binding.btnRadar
            .setScaleAnimationClickListener("home_menu_clicked_RADAR", onClick = ::onRadarClicked)
        binding.btnSatellite
            .setScaleAnimationClickListener("home_menu_clicked_SATELLITE", onClick = ::onSatelliteClicked)
        binding.btnHud
            .setScaleAnimationClickListener("home_menu_clicked_HUD", onClick = ::onHudClicked)
        binding.btnPremium
            .setScaleAnimationClickListener("home_menu_clicked_premium", onClick = ::onPremiumClicked)
        binding.btnSettings
            .setScaleAnimationClickListener("home_menu_clicked_settings", onClick = ::onSettingsClicked)
    }

    private fun onRadarClicked(view: View) {
        requestModuleAccess(Module.RADAR)
    }

    private fun onSatelliteClicked(view: View) {
        requestModuleAccess(Module.SATELLITE)
    }

    private fun onHudClicked(view: View) {
        requestModuleAccess(Module.HUD)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Portrait is requested on attach, before the view exists, and onViewCreated later sets
        // the host back to unspecified.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindMenuClickListeners()
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // The panel flag is true only when the paywall is on and nothing is purchased. The layout
        // reads it through data binding.
        binding.panelActive = !isPurchased() && isPaywallEnabled()
    }
}
