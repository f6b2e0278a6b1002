/*
 * Converts Adapty SDK types into the app's subscription types, covering period units, error
 * results and access-level checks. It also exposes the Adapty initializer as the ManagerFactory.
 */
package app.billing.paywall

import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import subscription.ManagerFactory
import subscription.ProductPeriod
import subscription.SubscriptionError

internal object AdaptyMappers {
    val sdkInitializer: ManagerFactory get() = AdaptySdkInitializer

    fun mapPeriodUnit(unit: AdaptyPeriodUnit): ProductPeriod = unit.toPeriodUnitType()

    /**
     * The error code is the enum constant's ordinal, so it depends on the declaration order of the
     * SDK enum. A null message becomes the text null.
     */
    fun mapError(e: AdaptyResult.Error): SubscriptionError = e.toErrorInfo()

    fun isAccessLevelActive(profile: AdaptyProfile, entitlementId: String): Boolean =
        profile.accessLevels[entitlementId]?.isActive ?: false

    private fun AdaptyPeriodUnit.toPeriodUnitType(): ProductPeriod = when(this) {
        AdaptyPeriodUnit.UNKNOWN -> ProductPeriod.UNKNOWN
        AdaptyPeriodUnit.DAY -> ProductPeriod.DAILY
        AdaptyPeriodUnit.WEEK -> ProductPeriod.WEEKLY
        AdaptyPeriodUnit.MONTH -> ProductPeriod.MONTHLY
        AdaptyPeriodUnit.YEAR -> ProductPeriod.ANNUAL
        else -> ProductPeriod.UNKNOWN
    }

    private fun AdaptyResult.Error.toErrorInfo() =
      SubscriptionError(code = error.adaptyErrorCode.ordinal, message = error.message.toString())
}
