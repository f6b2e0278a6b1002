/*
 * Tries the market scheme first and falls back to the store's web page with the same query.
 */
package store

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a package's page in the Play Store app, or in the browser when no store app is there.
 */
object StoreLauncher {
    fun launch(context: Context, packageName: String, referrer: String?) {
        // For example, package a.b with referrer x y gives details?id=a.b&referrer=x%20y. Without
        // a referrer the query is details?id=a.b.
        val query = "details?id=$packageName" + (referrer?.let { "&referrer=" + Uri.encode(it) } ?: "")
        try {
            context.startActivity(viewIntent("market://$query"))
        } catch (e: ActivityNotFoundException) {
            // This second start is not caught, so with no app for either link the exception
            // reaches the caller.
            context.startActivity(viewIntent("https://play.google.com/store/apps/$query"))
        }
    }

    private fun viewIntent(link: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
