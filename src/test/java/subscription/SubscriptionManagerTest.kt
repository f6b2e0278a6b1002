package subscription

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.talralio.map.kozalakug.MyApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionManagerTest {
    private fun probe(n: String) {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        println("$n before: ${app.getSharedPreferences("EasyAd", 0).all} dir=${app.dataDir}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("$n after: ${app.getSharedPreferences("EasyAd", 0).all}")
        val f = SubscriptionManager::class.java.getDeclaredField("contextRef").apply { isAccessible = true }
        val ctx = (f.get(SubscriptionManager) as java.lang.ref.WeakReference<*>).get() as android.content.Context?
        println("$n ref same=${ctx === app} ref prefs=${ctx?.getSharedPreferences("EasyAd", 0)?.all} refdir=${ctx?.dataDir}")
        com.adapty.Adapty.setBillingAvailableForTest(true)
        SubscriptionManager.restorePurchases({}) {}
        SubscriptionManager.status(callback = {})
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("$n after status: ${app.getSharedPreferences("EasyAd", 0).all}  ${ctx?.getSharedPreferences("EasyAd", 0)?.all}")
    }
    @Test fun a() = probe("A")
    @Test fun b() = probe("B")
    @Test fun c() = probe("C")
}
