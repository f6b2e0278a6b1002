package onboarding

import ads.AdController
import android.app.Activity
import android.content.Context
import android.view.View

/**
 * What a tutorial screen asks of the activity that shows it.
 */
interface TutorialHost {
    /**
     * The look of the tutorial, or null for the defaults.
     */
    fun getStyle(): TutorialConfig?

    /**
     * The ad shown when the tutorial opens and when it finishes, or null for none.
     */
    fun getAd(): AdController<*, *>?

    fun getPages(): List<TutorialPage>

    /**
     * The activity opened when the tutorial is finished.
     */
    fun getNextActivity(): Class<out Activity>

    /**
     * Fills [view], the ad area under the tutorial, with an ad.
     */
    fun bindAdView(context: Context, view: View)
}
