/*
 * Builds the Adapty-backed SubscriptionService: it activates the SDK with the API key, forwards
 * every Adjust attribution change to Adapty with source ADJUST, and then returns a new
 * AdaptyBilling.
 */
package app.billing.paywall

import android.content.Context
import com.adapty.Adapty
import com.adapty.models.AdaptyAttributionSource
import com.adjust.sdk.AdjustConfig
import subscription.ManagerFactory
import subscription.SubscriptionService
import subscription.logError

internal object AdaptySdkInitializer : ManagerFactory {
  override fun createManager(context: Context, apiKey: String, adjustConfig: AdjustConfig): SubscriptionService {
    Adapty.activate(context, apiKey)

    // A failed attribution update is logged only when its error carries a message.
    adjustConfig.setOnAttributionChangedListener { attribution ->
      Adapty.updateAttribution(
              attribution,
              AdaptyAttributionSource.ADJUST
      ){ e -> if (e != null) (e.message ?: return@updateAttribution).logError() }
    }

    return AdaptyBilling()
  }
}
