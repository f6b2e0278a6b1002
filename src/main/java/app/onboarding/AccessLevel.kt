/*
 * Three access options, each pairing a string resource id for its label with a drawable id for its
 * icon.
 */
package app.onboarding

import app.di.AppStrings
import app.di.DrawableRes

/**
 * Здесь хранятся уровени доступа.
 */
enum class AccessLevel(val title: Int, val icon: Int) {
    Always(AppStrings.always, DrawableRes.ic_always),
    Occasionally(AppStrings.occasionally, DrawableRes.ic_occasionally),
    Never(AppStrings.never, DrawableRes.ic_never)
}
