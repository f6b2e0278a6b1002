/*
 * Routes screen changes through one object: startActivity forwards to the context, while start
 * ignores the context and just runs the block.
 */
package launcher

import android.content.Context
import android.content.Intent

/**
 * Starts the next screen: an activity from an intent, or a navigation step passed as a block.
 */
object ActivityStarter {
    fun startActivity(context: Context, intent: Intent) {
        context.startActivity(intent)
    }

    fun start(context: Context, action: () -> Unit) {
        action()
    }
}
