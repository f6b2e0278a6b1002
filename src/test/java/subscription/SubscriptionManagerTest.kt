/*
 * Starts the application and, after main-looper time for billing to answer, checks that the user
 * reads as unpaid. It also checks that the paywall's products arrive through SubscriptionManager
 * in the placement's order.
 */
package subscription

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.talralio.map.kozalakug.MyApplication
import com.talralio.map.kozalakug.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionManagerTest {

    @Test
    fun appStartSetsUpBillingAndItsPremiumCheckAnswersUnpaid() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        // Adapty answers 300 ms after each call and the looper stays paused, so a second of idling
        // lets the start-up calls finish before isSubscribed is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(SubscriptionManager.isSubscribed)

        // Adapty is activated behind the manager: the paywall's products come through it
        var offers = emptyList<ProductItem>()
        // Any error fails the test with its message. An unknown placement answers BAD_REQUEST, and
        // an inactive Adapty answers ADAPTY_NOT_INITIALIZED.
        SubscriptionManager.fetchProducts(app.getString(R.string.adapty_placement_id_4), { fail(it.message) }) { offers = it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("radar_premium_yearly", "radar_premium_weekly_trial", "radar_premium_weekly"), offers.map { it.id })
        assertEquals(listOf(29.99, 4.99, 4.99), offers.map { it.rawPrice })
        assertEquals(listOf(ProductPeriod.ANNUAL, ProductPeriod.WEEKLY, ProductPeriod.WEEKLY), offers.map { it.type })
    }
}
