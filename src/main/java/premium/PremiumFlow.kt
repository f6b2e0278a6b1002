/*
 * Maps each PremiumSource to a consent flow. checkEnabled answers through its callback, here
 * synchronously, and for ADS_TAB open shows the consent SDK's privacy options form.
 */
package premium

import android.app.Activity
import android.widget.Toast
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.UserMessagingPlatform
import source.PremiumSource

/**
 * Flows started from a PremiumSource. ADS_TAB is the ad-preferences entry: the consent SDK's
 * privacy options form.
 */
object PremiumFlow {

    /**
     * Reports whether the source's entry is to be offered: for ADS_TAB, whether the consent SDK
     * requires a privacy options entry point.
     */
    fun checkEnabled(source: PremiumSource, activity: Activity, onChecked: (Boolean) -> Unit) {
        when (source) {
            // Only REQUIRED reports true; NOT_REQUIRED and UNKNOWN both report false.
            PremiumSource.ADS_TAB -> onChecked(
                UserMessagingPlatform.getConsentInformation(activity).privacyOptionsRequirementStatus ==
                    PrivacyOptionsRequirementStatus.REQUIRED
            )
        }
    }

    /**
     * Opens the source's flow. fromUser: the user asked for it, so a form that cannot be shown is
     * reported to them.
     */
    fun open(source: PremiumSource, activity: Activity, fromUser: Boolean) {
        when (source) {
            // The callback gets null when the form was shown and closed, or an error when it could
            // not be shown.
            PremiumSource.ADS_TAB -> UserMessagingPlatform.showPrivacyOptionsForm(activity) { error ->
                if (error != null && fromUser) {
                    // Errors from a flow the app opened on its own are dropped without a message.
                    Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
