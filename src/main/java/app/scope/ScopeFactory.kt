package app.scope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Factory for creating [CloseableScope] instances whose
 * [CoroutineContext] includes a [SupervisorJob] and, when available, the
 * [Dispatchers.Main.immediate] dispatcher.
 */
object ScopeFactory {
    /**
     * Creates a new [CloseableScope].
     *
     * If [Dispatchers.Main.immediate] is available it is used; otherwise an
     * empty context is used. A fresh [SupervisorJob] is added in either case.
     */
    fun createScope(): CloseableScope {
        // Reading Main throws IllegalStateException when no main dispatcher is present; the empty
        // context then lets builders fall back to Dispatchers.Default.
        val dispatcherContext: CoroutineContext = try {
            Dispatchers.Main.immediate
        } catch (_: NotImplementedError) {
            EmptyCoroutineContext
        } catch (_: IllegalStateException) {
            EmptyCoroutineContext
        }
        // A SupervisorJob keeps one failing child from cancelling its siblings or the scope.
        return CloseableScope(dispatcherContext + SupervisorJob())
    }
}
