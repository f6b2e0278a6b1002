/*
 * Checks that LocationService is declared in the manifest, and that binding to it returns its
 * LocalBinder, the same instance whatever intent is used.
 */
package com.jalvibex.radar.service

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    @Test
    fun theDeclaredServiceBindsWithItsLocalBinder() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(app, LocationService::class.java)
        // throws when the manifest does not declare it
        app.packageManager.getServiceInfo(intent.component!!, 0)
        // Only create runs. onBind is then called directly, without going through a bind.
        val service = Robolectric.buildService(LocationService::class.java, intent).create().get()
        val binder = service.onBind(intent)
        assertTrue(binder is LocationService.LocalBinder)
        // An empty Intent gets the same binder, so the binder does not depend on the intent.
        assertSame(binder, service.onBind(Intent()))
    }
}
