/*
 * Shows a long toast when run; createExceptionHandler posts it to a main-looper Handler.
 */
package app.util

import android.content.Context
import android.widget.Toast

internal class ToastRunnable(private val context: Context, private val message: String) : Runnable {
    override fun run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
