// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not
// served here): com.google.android.ump.ConsentInformation. No consent service is reachable and no
// form is configured, so an update answers that consent is not required, after which ads may be
// requested.
package com.google.android.ump

import android.app.Activity

class ConsentInformation internal constructor() {
    private var consentStatus = ConsentStatus.UNKNOWN

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        // Always ends in NOT_REQUIRED and calls onSuccess before returning, never onFailure, with
        // params and activity ignored, whereas the real update may find consent required and
        // answers later.
        consentStatus = ConsentStatus.NOT_REQUIRED
        onSuccess.onConsentInfoUpdateSuccess()
    }

    fun canRequestAds(): Boolean = consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED

    // Consent is never required here, so neither is a privacy options entry point once updated.
    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus
        get() = if (consentStatus == ConsentStatus.UNKNOWN) PrivacyOptionsRequirementStatus.UNKNOWN
        else PrivacyOptionsRequirementStatus.NOT_REQUIRED

    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
