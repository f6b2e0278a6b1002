// Stand-in for the Adapty UI SDK 2.x (io.adapty:android-ui): com.adapty.ui.AdaptyUI. The stand-in
// holds no Paywall Builder layouts, so every paywall is answered as having no view configuration.
package com.adapty.ui

import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyPaywall
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback

object AdaptyUI {
    class ViewConfiguration

    fun getViewConfiguration(paywall: AdaptyPaywall, callback: ResultCallback<ViewConfiguration>) {
        // Answered within this call, unlike the SDK's, which calls back later.
        callback.onResult(AdaptyResult.Error(AdaptyError(
            message = "Paywall ${paywall.placementId} has no view configuration",
            adaptyErrorCode = AdaptyErrorCode.BAD_REQUEST,
        )))
    }
}
