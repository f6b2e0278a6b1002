package app.koza.main

import G.H_2
import G.v_2
import L.n_2
import L.q_2
import T.c_2
import androidx.compose.ui.e_2
import ui.FeatureToggleKt

/**
 * The four lambdas nest: featureToggleLambda wraps surfaceLambda, which wraps
 * greetingPreviewLambda. greetingLambda stands alone.
 */
object MainComposables {
    // Full-size surface that shows the greeting
    val surfaceLambda = c_2.c(684602401, false) { composer: n_2, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.v()) {
            // Each q_2.S call is paired with q_2.R at the end of the same branch, and both are
            // guarded by q_2.J().
            if (q_2.J()) q_2.S(
                684602401,
                changed,
                -1,
                "com.jalvibex.designkoza.ComposableSingletons\$MainActivityKt.lambda-2.<anonymous> (MainActivity.kt:18)"
            )
            // greetingPreviewLambda is read when this body runs, not when surfaceLambda is set, so
            // its later declaration does not leave it null here.
            H_2.a(
                androidx.compose.foundation.layout.n_2.e(e_2, 0.0f, 1, null),
                null,
                v_2.a.a(composer, v_2.b).c(),
                0L,
                null,
                0.0f,
                MainComposables.greetingPreviewLambda,
                composer,
                1572870,
                58
            )
            if (q_2.J()) q_2.R()
        } else {
            // Reached only when changed and 0xB equals 2 and composer.v() is true; changed = 6
            // gives 0b0110 and 0b1011 = 2.
            composer.D()
        }
    }

    val greetingPreviewLambda = c_2.c(903917661, false) { composer: n_2, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.v()) {
            if (q_2.J()) q_2.S(
                903917661,
                changed,
                -1,
                "com.jalvibex.designkoza.ComposableSingletons\$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:23)"
            )
            // Passing 6 sets bits under 0xE, so Greeting takes name as given and skips its own U
            // check.
            Greeting("Android", composer, 6)
            if (q_2.J()) q_2.R()
        } else {
            composer.D()
        }
    }

    val featureToggleLambda = c_2.c(1734347545, false) { composer: n_2, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.v()) {
            if (q_2.J()) q_2.S(
                1734347545,
                changed,
                -1,
                "com.jalvibex.designkoza.ComposableSingletons\$MainActivityKt.lambda-3.<anonymous> (MainActivity.kt:17)"
            )
            FeatureToggleKt.FeatureToggle(false, MainComposables.surfaceLambda, composer, 48, 1)
            if (q_2.J()) q_2.R()
        } else {
            composer.D()
        }
    }

    val greetingLambda = c_2.c(-13281124, false) { composer: n_2, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.v()) {
            if (q_2.J()) q_2.S(
                -13281124,
                changed,
                -1,
                "com.jalvibex.designkoza.ComposableSingletons\$MainActivityKt.lambda-4.<anonymous> (MainActivity.kt:39)"
            )
            Greeting("Android", composer, 6)
            if (q_2.J()) q_2.R()
        } else {
            composer.D()
        }
    }
}
