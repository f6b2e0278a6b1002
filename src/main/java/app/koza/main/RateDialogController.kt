/*
 * Shows a rating dialog and, for a 4 or 5 rating, a second dialog that opens the app's store page,
 * logging analytics events along the way. showRateDialog must run first: it creates rateDialog and
 * binding, which setRating, onRateDialogDismissed and onRateRequested use. It also hands the
 * controller to the layout binding so the views can call those methods. A shared-preferences flag,
 * set by openStore, records that the store was opened; later controllers read it and skip the
 * dialog unless the request is explicit.
 */
package app.koza.main

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.MarketDialogBinding
import databinding.RatingDialogBinding

class RateDialogController(
    private val context: Context, private val packageName: String
) {

    /**
     * Set by showRateDialog; calling a method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rateDialog: AlertDialog
    private lateinit var marketDialog: AlertDialog
    private lateinit var binding: RatingDialogBinding

    private val prefsName = "dialogPrefs"
    private val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    private val prefKey = "went_to_market_before"
    /**
     * Read once at construction, so a store visit made through this instance does not stop a later
     * showRateDialog on the same instance; onRateRequested rereads the flag instead.
     */
    private val wentToMarketBefore = prefs.getBoolean(prefKey, false)

    private fun logEvent(name: String) {
        FirebaseAnalytics.getInstance(context).logEvent(name, null)
    }

    fun showRateDialog(isRatedUserRequest: Boolean, dismissListener: DialogInterface.OnDismissListener) {

        // Skip if the user already went to the store, unless explicitly requested; the caller
        // still gets its dismiss callback.
        if (wentToMarketBefore && !isRatedUserRequest) return dismissListener.onDismiss(null)

        val dialogBinding = RatingDialogBinding.inflate(LayoutInflater.from(context))
        rateDialog = AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(dialogBinding.root)
            .create()

        val window = rateDialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        rateDialog.show()

        logEvent("rate_dialog_showed")

        rateDialog.setOnDismissListener(dismissListener)

        binding = dialogBinding
        binding.setController(this)
        // Each new dialog starts with no rating selected.
        setRating(0)
    }

    fun setRating(rate: Int) {
        binding.setRate(rate)
    }

    fun onRateDialogDismissed() {
        rateDialog.dismiss()
        logEvent("rate_dialog_dismiss")
    }

    /**
     * Only a rating of 4 or 5 with the flag unset leads to the market dialog; a 3, or any rating
     * once the flag is set, dismisses with a thank-you toast.
     */
    fun onRateRequested(rate: Int) {
        val rated = prefs.getBoolean(prefKey, false)

        if (rated) {
            rateDialog.dismiss()
            Toast.makeText(context, R.string.thank_you, Toast.LENGTH_SHORT).show()
        } else if (rate == 4 || rate == 5) {
            // The rating dialog stays open behind the market dialog; the market dialog's dismiss
            // button closes it, while its confirm button opens the store.
            showMarketDialog({rateNow()} ,{ dismissRateDialog() })
        } else {
            rateDialog.dismiss()
            Toast.makeText(context, R.string.thank_you, Toast.LENGTH_SHORT).show()
        }
    }

    private fun rateNow() {
        openStore()
    }

    private fun dismissRateDialog() {
        rateDialog.dismiss()
    }

    private fun showMarketDialog(onConfirm: Runnable, onDismiss: Runnable) {

        val dialogBinding = MarketDialogBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(dialogBinding.root)
            .create()

        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.show()

        marketDialog = dialog

        dialogBinding.confirmButton.setOnClickListener {
            marketDialog.dismiss()
            onConfirm.run()
        }

        dialogBinding.dismissButton.setOnClickListener {
            marketDialog.dismiss()
            onDismiss.run()
        }

    }

    private fun openStore() {

        try {

            logEvent("rate_dialog_rated")

            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))

        } catch (e: Exception) {
            // A failed launch, such as no app being able to view the URL, is only logged.
            Log.d("ACME_RATE_DIALOG", e.message.toString())
        } finally {
            // Remember the visit so the dialog is not shown again
            prefs.edit().putBoolean(prefKey, true).apply()
        }

    }

}
