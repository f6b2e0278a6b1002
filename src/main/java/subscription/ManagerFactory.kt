/*
 * Supplies the base SubscriptionService, which SubscriptionManager.initialize then wraps with
 * tracking.
 */
package subscription

import android.content.Context
import com.adjust.sdk.AdjustConfig

fun interface ManagerFactory {
    fun createManager(context: Context, apiKey: String, adjustConfig: AdjustConfig): SubscriptionService
}
