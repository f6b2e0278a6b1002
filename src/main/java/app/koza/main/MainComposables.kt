package app.koza.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.DesignDemoTheme

/**
 * The four lambdas nest: designDemoThemeLambda wraps surfaceLambda, which wraps
 * greetingPreviewLambda. greetingLambda stands alone.
 */
object MainComposables {
    // Full-size surface that shows the greeting
    val surfaceLambda: @Composable () -> Unit = {
        // greetingPreviewLambda is read when this body runs, not when surfaceLambda is set, so
        // its later declaration does not leave it null here.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.background,
            content = MainComposables.greetingPreviewLambda
        )
    }

    val greetingPreviewLambda: @Composable () -> Unit = {
        Greeting("Android")
    }

    val designDemoThemeLambda: @Composable () -> Unit = {
        DesignDemoTheme(content = MainComposables.surfaceLambda)
    }

    val greetingLambda: @Composable () -> Unit = {
        Greeting("Android")
    }
}
