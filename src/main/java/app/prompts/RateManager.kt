/*
 * Shows the rate dialog either directly or after enough counted clicks, and runs the caller's
 * callbacks around it.
 */
package app.prompts

import android.content.Context
import androidx.fragment.app.Fragment
import app.extensions.logDebug
import app.koza.main.RateDialogController

fun Context.showRateDialog(
    onDialog: Runnable,
    onDismiss: Runnable,
) {
    onDialog.run()
    RateDialogController(this, this.packageName).showRateDialog(true){
        onDismiss.run()
    }
}

fun Fragment.showRateDialogFromFragment(
    onDialog: Runnable,
    onDismiss: Runnable,
) {
    // If the fragment is detached, its context is null and neither callback runs.
    context?.showRateDialog(onDialog,onDismiss)

}

/**
 * These counters live at the top level, so all callers in the process share them.
 */
private var rateClickCount = 0
private var rateThreshold = 7

fun Context.countRateClick(
    onDialog: Runnable,
    onDismiss: Runnable,
) {
    rateClickCount++
    "RateManager rate click : $rateClickCount/${rateThreshold}".logDebug()
    // The first prompt comes on the 7th click. The count then resets and the threshold becomes 16,
    // so the next prompt comes 16 clicks later, then after 25.
    if (rateClickCount == rateThreshold) {
        onDialog.run()
        rateClickCount = 0
        rateThreshold += 9
        RateDialogController(this, this.packageName).showRateDialog(false){
            onDismiss.run()
        }
    }else{
        // Clicks that do not reach the threshold still run onDismiss straight away.
        onDismiss.run()
    }
}

fun Fragment.countRateClickFromFragment(
    onDialog: Runnable,
    onDismiss: Runnable,
) {
    context?.countRateClick(onDialog,onDismiss)
}
