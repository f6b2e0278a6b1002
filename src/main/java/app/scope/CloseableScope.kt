package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * An [AutoCloseable] [CoroutineScope] wrapper.
 * [close] cancels the job of [coroutineContext], if it has one.
 *
 * Use [ScopeFactory.createScope] to create an instance.
 */
class CloseableScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override fun close() {
        // Without a Job in the context this does nothing; otherwise every child coroutine is
        // cancelled.
        coroutineContext.cancel()
    }
}
