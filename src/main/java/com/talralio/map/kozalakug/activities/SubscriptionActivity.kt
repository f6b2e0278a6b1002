/*
 * Hosts the subscription navigation graph and logs "paywall_page_seen" each time it is created.
 * The navigation listener records the current destination. A back press on the custom paywall
 * destination then opens MainActivity and finishes this screen, while a back press on any other
 * destination pops the stack.
 */
package com.talralio.map.kozalakug.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.di.IdRes
import app.di.LayoutRes
import app.binding.FragmentContainerBinding
import app.extensions.allowLayoutOutsideScreen
import app.extensions.launchActivity
import app.extensions.logEvent

class SubscriptionActivity : AppCompatActivity(), NavController.OnDestinationChangedListener

{

    private lateinit var binding : FragmentContainerBinding

    // Stays -1 until the first destination callback, so a back press before then pops the stack.
    private var currentDestinationId = -1


    private val navHostController: NavController by lazy{
        (supportFragmentManager.findFragmentById(IdRes.nav_host_subscription) as NavHostFragment).navController}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_adapty)
        navHostController.addOnDestinationChangedListener(this)
        // Runs after setContentView so the inflated layout is the one allowed to extend outside
        // the screen bounds.
        this.allowLayoutOutsideScreen()
        logEvent("paywall_page_seen")
        onBackPressedDispatcher.addCallback(this) {
            if(currentDestinationId==IdRes.customAdaptyFragment) this@SubscriptionActivity.launchActivity(MainActivity::class.java, finishAfter = true)
            else navHostController.popBackStack()
        }

    }


    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
       currentDestinationId = destination.id
    }

}
