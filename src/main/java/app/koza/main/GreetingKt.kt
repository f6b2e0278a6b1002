/*
 * Composable that shows a text greeting for the given name.
 */
package app.koza.main

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun Greeting(name: String) {
    Text(text = "Hello $name!")
}
