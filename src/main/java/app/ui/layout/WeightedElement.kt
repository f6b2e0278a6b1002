package app.ui.layout

import kotlin.coroutines.CoroutineContext

/**
 * This is a context element that carries a weight and can be looked up with
 * context[WeightedElement].
 */
interface WeightedElement : CoroutineContext.Element {
    val weight: Float

    // Context key under which this element is stored
    companion object Key : CoroutineContext.Key<WeightedElement>
}
