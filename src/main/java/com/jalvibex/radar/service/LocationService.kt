/*
 * Bound service whose onBind hands every client the same LocalBinder, which declares nothing of
 * its own; the companion holds two private action strings.
 */
package com.jalvibex.radar.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

class LocationService : Service() {

    private val binder = LocalBinder()
    inner class LocalBinder : Binder() {

    }


    override fun onBind(intent: Intent?): IBinder {
        return binder
    }


    companion object {
        private const val startAction = "start_location_service_action"
        private const val stopAction = "stop_location_service_action"

    }

}
