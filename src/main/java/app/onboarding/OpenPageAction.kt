/*
 * Click handler that forwards its page number to the activity's onNextClicked.
 */
package app.onboarding

import com.talralio.map.kozalakug.activities.NewOnboardingActivity

class OpenPageAction(
    val activity: NewOnboardingActivity,
    val page: Int
) : Function0<Unit> {
    override fun invoke() {
        activity.onNextClicked.invoke(page)
    }
}
