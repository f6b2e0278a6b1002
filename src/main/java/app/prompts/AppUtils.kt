package app.prompts

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.di.AppStrings
import products.ProductType
import store.StoreLauncher
import subscription.ProductItem
import java.util.Locale

fun getTrialButtonText(context: Context, product: ProductItem): String {
    // Only the weekly trial product gets the trial text with name2; other products, other trial
    // codes included, get the plain continue text.
    return if (product.id == ProductType.WEEKLY_TRIAL.productId) {
        context.getString(AppStrings.try_for_0_s, product.name2)
    } else {
        context.getString(AppStrings._continue_2)
    }
}

fun getLocalizedString(@StringRes resId: Int, context: Context): String {
    // Always resolves the string in English, whatever the device locale; the blank Configuration
    // carries only this locale.
    val targetLang = "en"
    val locale = Locale(targetLang)
    val config = Configuration()
    config.setLocale(locale)

    val localizedContext = context.createConfigurationContext(config)
    return localizedContext.resources.getString(resId)
}

/**
 * Opens the store page for this app's package.
 *
 * @param context The context from which the store launching will be initiated.
 */
fun openStore(context: Context) {
    StoreLauncher.launch(context, context.packageName, null)
}

/**
 * Opens the store page for this app's package using a Fragment.
 *
 * @param fragment The fragment containing the context used for launching the store.
 */
fun openStoreFromFragment(fragment: Fragment) {
    // Null when the fragment is detached, and then no store page opens.
    fragment.context?.let {
        openStore(it)
    }
}
