// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform, not
// served here): com.google.android.ump.ConsentForm and its dismissal listener.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
