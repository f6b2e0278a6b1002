/*
 * Every WeightedElement reports the shared companion Key, so a context lookup matches any
 * implementation.
 */
package app.ui.layout

import kotlin.coroutines.CoroutineContext

val WeightedElement.key: CoroutineContext.Key<*>
    get() = WeightedElement.Key
