/*
 * An interface only: choose the activity to open and reload-on-dismiss, then show at a placement.
 */
package ads

import android.app.Activity

/**
 * A full-screen ad (A) with its listener (L) that opens a target activity when it closes.
 */
interface AdLoader<A, L> {
    fun setTargetActivity(targetActivity: Class<out Activity>)
    fun setReloadOnDismiss(reload: Boolean)
    fun show(placement: AdPlacement)
}
