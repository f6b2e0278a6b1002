/*
 * Shows a paywall that fetches the products for one placement, lists them cheapest first, and lets
 * the user buy or restore a subscription. onViewCreated reads the multiplier config, sets the
 * trial switch, disables the controls and starts loading. When products arrive, the adapter is
 * built and filled, the controls are enabled and an item is preselected. The offerList, offer and
 * offerAdapter fields are shared by the load callback, the switch handler and the item click
 * handler, and are assigned only once a fetch succeeds. A successful purchase sends a tracking
 * event, and, like a successful restore or a close, it opens MainActivity with finishAfter set.
 */
package com.talralio.map.kozalakug.ui.subscription.adapty

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import analytics.AnalyticsTracker
import app.binding.StatusPanelBinding
import config.RemoteConfig
import app.di.AppStrings
import app.di.LayoutRes
import app.extensions.getDefaultPrefs
import app.extensions.logDebug
import app.extensions.logEventFromFragment
import app.extensions.launchActivity
import app.extensions.setScaleAnimationClickListener
import app.extensions.showToastFromFragment
import app.offers.OfferAdapter
import app.offers.OfferFilter
import app.offers.PaywallButton
import products.ProductType
import app.prompts.getTrialButtonText
import app.prompts.isFreeTrialEnabled
import host.FragmentHostType
import com.talralio.map.kozalakug.activities.MainActivity
import com.talralio.map.kozalakug.ui.BaseFragment
import subscription.ProductItem
import subscription.SubscriptionManager
import subscription.trackPurchase

class CustomAdaptyFragment : BaseFragment<StatusPanelBinding>(
    layoutId = LayoutRes.fragment_custom_adapty,
    typeActivity = FragmentHostType.ADAPTY
) {

    /**
     * Full unfiltered fetch result; the switch handler refilters from it, so both trial and
     * non-trial products are kept here.
     */
    private lateinit var offerList: List<ProductItem>
    /**
     * Currently selected product, read by makePurchase and sendMultiplierEvent; makePurchase
     * returns early while it is unset.
     */
    private lateinit var offer: ProductItem
    private lateinit var offerAdapter: OfferAdapter
    /**
     * Remote config value read in onViewCreated; when it is null, sendMultiplierEvent only logs
     * and tracks nothing.
     */
    private var multiplierMapString: String? = null
    private val TAG = simpleClassName

    private fun logDebug(message: String) = message.logDebug()


    /**
     * Refilters offerList by the new switch state, sorts by rawPrice ascending and selects index
     * 0, the cheapest item; with prices 1.99, 4.99 and 29.99, the 1.99 item is selected. The event
     * name is the switch's event name followed by "true" or "false".
     */
    private fun onFreeTrialSwitched(buttonView: CompoundButton, isChecked: Boolean) {
        val event = PaywallButton.SWITCH_FREE_TRIAL.eventName + isChecked.toString()
        logEventFromFragment(
            event = event
        )
        logDebug("$TAG setItemClick() isChecked : $isChecked")

        // Продукты сортируем от более дешевого к более дорогому по параметру rawPrice
        val offers = OfferFilter.filterOffers(offerList, isChecked)
            .sortedWith { o1, o2 -> compareValues(o1.rawPrice, o2.rawPrice) }

        // Items are replaced before selecting and reading position 0, so the position refers to
        // the new list.
        offerAdapter.setItems(offers.toMutableList())
        offerAdapter.setSelectedPosition(0)
        offer = offerAdapter.getItem(0)
        // The panel is shown only when the selected item is the weekly trial product.
        binding.setPanelVisible(offerAdapter.getItem(0).id == ProductType.WEEKLY_TRIAL.productId)
        binding.btnContinue.text =
            getTrialButtonText(hostContext, offerAdapter.getItem(0))
    }

    private fun onContinueClicked(view: View) {
        makePurchase()
    }

    private fun onRestoreClicked(view: View) {
        restorePurchases()
    }

    /**
     * The click lambda reads the offerAdapter field, which is assigned here before the list can
     * deliver any click; the callback receives the attached adapter so the caller fills it.
     */
    private fun setupOfferAdapter(callback: (OfferAdapter) -> Unit) {
        offerAdapter = OfferAdapter(
            context = hostContext,
            onItemClick = { item, position ->
                offerAdapter.setSelectedPosition(position)
                offer = offerAdapter.getItem(position)
                binding.setPanelVisible(
                    item.id == ProductType.WEEKLY_TRIAL.productId
                )
                binding.btnContinue.text =
                    getTrialButtonText(hostContext, item)

                logEventFromFragment(
                    event = "paywall_product_" + item.id
                )

                logDebug("paywall_product_" + item.id)
                logDebug("$TAG setOfferAdapter() offer.name : ${offer.sku}")
            }
        )
        binding.listView.run {
            setHasFixedSize(true)
            adapter = offerAdapter
        }
        callback(offerAdapter)
    }

    /**
     * On success, keeps the raw list in offerList and then builds the adapter with the filtered,
     * price-sorted items. Errors only show a toast, so the controls stay disabled.
     */
    private fun loadOffers() {
        SubscriptionManager.fetchProducts(
            name = getString(AppStrings.adapty_placement_id_4),
            onError = { error ->
                showToastFromFragment(message = error.message)
            },
            callback = { _offerList ->
                offerList = _offerList
                setupOfferAdapter { adapter ->
                    val offers = OfferFilter.filterOffers(_offerList, isFreeTrialEnabled())
                        .sortedWith { o1, o2 -> compareValues(o1.rawPrice, o2.rawPrice) }
                    // Reverses the disable done in onViewCreated, now that there is a product to
                    // act on.
                    binding.setControlsEnabled(true)
                    adapter.setItems(offers.toMutableList())
                    // Unlike the switch handler, this preselects index 1, the second cheapest; for
                    // 1.99, 4.99 and 29.99, the 4.99 item starts selected.
                    adapter.setSelectedPosition(1)
                    offer = adapter.getItem(1)
                    binding.btnContinue.text =
                        getTrialButtonText(hostContext, offer)
                    binding.setPanelVisible(offer.id == ProductType.WEEKLY_TRIAL.productId)
                }
            }
        )
    }

    private fun makePurchase() {
        if (!::offer.isInitialized) return

        // The premium tag from default prefs is passed to the purchase call as adMostTag.
        val prefs = hostContext.getDefaultPrefs()
        val tag = AnalyticsTracker.getPremiumTag(prefs)
        SubscriptionManager.purchase(
            activity = subscriptionActivity,
            productItem = offer,
            adMostTag = tag,
            onErrorOccurred = { error, errorCode ->
                showToastFromFragment(message = error.message)
            },
            onCompleted = { subscribe ->
                logDebug("$TAG makePurchase() subscribe : $subscribe")

                sendMultiplierEvent(subscribe)

                val message = if (subscribe) getString(AppStrings.purchase_made_successfully)
                else getString(AppStrings.could_not_purchase)
                showToastFromFragment(message = message)

                if (subscribe) {
                    // Only a successful purchase leaves the paywall; on failure the toast is shown
                    // and the screen stays.
                    subscriptionActivity.launchActivity(MainActivity::class.java, finishAfter = true)
                }
            }
        )
    }

    /**
     * Follows the same toast and navigate pattern as makePurchase, but sends no multiplier event.
     */
    private fun restorePurchases() {
        SubscriptionManager.restorePurchases(
            onErrorOccurred = { error ->
                showToastFromFragment(message = error.message)
            },
            onCompleted = { subscribe ->
                logDebug("$TAG restore() subscribe : $subscribe")
                val message = if (subscribe) getString(AppStrings.restore_is_done_successfully)
                else getString(AppStrings.restore_is_not_done)
                showToastFromFragment(message = message)

                if (subscribe) {
                    subscriptionActivity.launchActivity(MainActivity::class.java, finishAfter = true)
                }
            })
    }

    private fun sendMultiplierEvent(subscribe: Boolean) {
        // Maps the selected product id to the interval of the matching known product type; any
        // other id gets a fallback label instead.
        val interval = when (offer.id) {
            ProductType.YEARLY.productId -> ProductType.YEARLY.interval
            ProductType.WEEKLY.productId -> ProductType.WEEKLY.interval
            ProductType.WEEKLY_TRIAL.productId -> ProductType.WEEKLY_TRIAL.interval
            else -> "adapty_product_not_found"
        }
        logDebug("$TAG sendMultiplierEvent() interval : $interval")
        // Tracking needs both a successful purchase and a non-null config string.
        if (subscribe) {
            multiplierMapString?.let {
                offer.trackPurchase(it, interval)
            } ?: logDebug("$TAG makePurchase() multiplierMapString is empty")
        }
    }

    private fun setupClickListeners() {
        // Close, continue and restore use the scale-animation listener with an analytics key,
        // while the switch uses a plain checked-change listener.
        binding.btnClose.setScaleAnimationClickListener(
            analyticsKey = PaywallButton.CLOSE.eventName,
            onClick = this::onCloseClicked
        )
        binding.enableSwitch.setOnCheckedChangeListener(this::onFreeTrialSwitched)
        binding.btnContinue.setScaleAnimationClickListener(
            analyticsKey = PaywallButton.CONTINUE.eventName,
            onClick = this::onContinueClicked
        )
        binding.btnRestore.setScaleAnimationClickListener(
            analyticsKey = PaywallButton.RESTORE.eventName,
            onClick = this::onRestoreClicked
        )
    }

    private fun onCloseClicked(view: View) {
        subscriptionActivity.launchActivity(MainActivity::class.java, finishAfter = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before loading starts, so it is already set when a purchase completes.
        multiplierMapString = RemoteConfig.getConfigString("adjust_multiplier_map")
        // Setting this before setupClickListeners attaches the listener means the initial value
        // does not trigger onFreeTrialSwitched. It also matches the filter that loadOffers
        // applies.
        binding.enableSwitch.isChecked = isFreeTrialEnabled()
        // Stays disabled until the load callback enables it.
        binding.setControlsEnabled(false)
        val prefs = hostContext.getDefaultPrefs()
        val tag = AnalyticsTracker.getPremiumTag(prefs)
        logDebug("$TAG onViewCreated() TAG_PREMIUM : $tag")
        loadOffers()
        setupClickListeners()
    }
}
