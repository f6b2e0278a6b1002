/*
 * Hosts a Compose screen whose entire content is the theme lambda from MainComposables, set in
 * onCreate.
 */
package com.jalvibex.designkoza

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.koza.main.MainComposables

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole screen content comes from this lambda.
        setContent(content = MainComposables.designDemoThemeLambda)
    }

}
