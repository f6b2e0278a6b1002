/*
 * Sends Firebase Analytics events, turning an optional string-keyed parameter map into a Bundle;
 * the Fragment variant does nothing while the fragment has no context.
 */
package app.extensions

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

fun Context.logEvent(event: String, paramMap: Map<String, Any>? = null) {
    FirebaseAnalytics.getInstance(this).logEvent(event, paramMap?.toBundle())
}

fun Fragment.logEventFromFragment(event: String, paramMap: Map<String, Any>? = null) {
    context?.logEvent(event, paramMap)
}

/**
 * Each map entry becomes one key-value pair of the Bundle through bundleOf.
 */
fun Map<String, Any>.toBundle(): Bundle = bundleOf(*this.toList().toTypedArray())
