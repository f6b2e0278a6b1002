/*
 * Process-wide facade that forwards every service call to a chain built once by initialize. The
 * chain is the factory's base service, then TrackingSubscriptionManager, and then
 * DebugSubscriptionManager if debug is set. initialize must run first: any forwarded call before
 * it throws UninitializedPropertyAccessException from the lateinit manager. Outside debug mode,
 * initialize starts a status check whose result the tracking layer stores through setSubscribed,
 * and isSubscribed later reads that stored flag.
 */
package subscription

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.adjust.sdk.AdjustConfig
import app.extensions.isSubscribed
import java.lang.ref.WeakReference

object SubscriptionManager : SubscriptionService {

    /**
     * Assigned once; a later initialize call returns early and keeps the first factory and debug
     * choice.
     */
    private lateinit var manager: SubscriptionService
    private var debugMode: Boolean = false

    /**
     * Shared with the tracking layer, so both read the same Application context.
     */
    private var contextRef: WeakReference<Context> = WeakReference(null)

    /**
     * Private and only read by isSubscribed, so as written it always adds false.
     */
    private var statusCheck: () -> Boolean = { false }

    override fun purchase(
        activity: Activity,
        productItem: ProductItem,
        adMostTag: String,
        onErrorOccurred: (SubscriptionError, Boolean) -> Unit,
        onCompleted: (Boolean) -> Unit
    ) {
        manager.purchase(activity, productItem, adMostTag, onErrorOccurred, onCompleted)
    }

    override fun status(
        entitlement: String,
        onError: (SubscriptionError) -> Unit,
        callback: (Boolean) -> Unit
    ) {
        manager.status(entitlement, onError, callback)
    }

    override val appUserId: String
        get() = manager.appUserId

    override fun restorePurchases(
        onErrorOccurred: (SubscriptionError) -> Unit,
        onCompleted: (Boolean) -> Unit
    ) {
        manager.restorePurchases(onErrorOccurred, onCompleted)
    }

    override fun fetchProducts(
        name: String,
        onError: (SubscriptionError) -> Unit,
        callback: (List<ProductItem>) -> Unit
    ) {
        manager.fetchProducts(name, onError, callback)
    }

    /**
     * Short-circuits left to right: debug mode returns true without reading the stored flag. The
     * extension is called on a Context that may be null.
     */
    val isSubscribed: Boolean
        get() = debugMode || statusCheck() || contextRef.get().isSubscribed()

    fun initialize(
        context: Application,
        provider: ManagerFactory,
        apiKey: String,
        adjustConfig: AdjustConfig,
        debug: Boolean,
    ) {
        // Guards against rebuilding the chain and issuing a second startup status check.
        if (::manager.isInitialized) {
            Log.i(SubscriptionManager::class.java.name, "Subscription is already initialized!")
            return
        }
        contextRef = WeakReference(context)
        val baseManager = provider.createManager(context, apiKey, adjustConfig)
        // The tracking layer gets the same weak reference, so the state it stores matches what
        // isSubscribed reads.
        val tracking = TrackingSubscriptionManager(baseManager, contextRef)
        manager = if (debug) DebugSubscriptionManager(tracking) else tracking
        debugMode = debug
        // In debug mode, the status check is skipped; DebugSubscriptionManager would answer true
        // anyway.
        if (debug) {
            Log.i(SubscriptionManager::class.java.name, "Subscription status check is disabled due to debug mode!")
            return
        }
        // Uses appUserId as the entitlement and the default no-op onError, so failures of this
        // check are silent.
        manager.status(appUserId, callback = { value ->
            Log.i(
                SubscriptionManager.javaClass.name,
                "Subscription status is checked on initialization: $value"
            )
        })
    }
}
