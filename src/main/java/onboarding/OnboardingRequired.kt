package onboarding

import android.content.Context

/**
 * Onboarding is required until it has been finished once: the default preferences key
 * "first_launch" stays true (its default) until the onboarding's last page clears it.
 */
fun isOnboardingRequired(context: Context): Boolean =
    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getBoolean("first_launch", true)
