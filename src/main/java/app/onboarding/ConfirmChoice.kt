/*
 * Pairs each of two answers with a string id for its label and a drawable id for its icon.
 */
package app.onboarding

import app.di.AppStrings
import app.di.DrawableRes

/**
 * Здесь хранятся
 * Да/Нет вопросики.
 */
enum class ConfirmChoice(val title: Int, val icon: Int) {
    /**
     * Uses the same icon as AccessLevel.Always.
     */
    Yes(AppStrings.yes, DrawableRes.ic_always),
    No(AppStrings.no, DrawableRes.ic_no)
}
