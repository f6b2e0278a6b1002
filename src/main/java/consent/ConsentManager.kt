/*
 * Runs the consent flow in two asynchronous steps: refresh the consent status, then show a form
 * only if the platform requires one. Each path, success or error, reports canRequestAds before
 * calling onCompleted, so callers get one result and then one completion.
 */
package consent

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks the consent service (Google's User Messaging Platform) for the user's consent, showing its
 * form when one is required. onConsentResult receives whether ads may be requested; onCompleted runs
 * after it, also when the request or the form fails.
 */
object ConsentManager {
    private const val TAG = "ConsentManager"

    fun requestConsent(activity: Activity, onConsentResult: (Boolean) -> Unit, onCompleted: () -> Unit) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // Built with no options set.
        consentInformation.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                formError?.let { Log.w(TAG, "Consent form error: ${it.message}") }
                onConsentResult(consentInformation.canRequestAds())
                onCompleted()
            }
        }, { requestError ->
            Log.w(TAG, "Consent info update error: ${requestError.message}")
            // After a failed update the answer comes from the consent status the platform already
            // holds.
            onConsentResult(consentInformation.canRequestAds())
            onCompleted()
        })
    }
}
