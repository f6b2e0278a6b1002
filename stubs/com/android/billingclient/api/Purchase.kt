// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here):
// com.android.billingclient.api.Purchase, the purchase JSON and its store signature.
package com.android.billingclient.api

/**
 * This stub keeps the JSON unparsed. Play Billing's constructor parses it and throws JSONException
 * on bad JSON.
 */
class Purchase(val originalJson: String, val signature: String)
