/*
 * Treats a single Modifier.Element as a one-item chain: any tests just this element, and foldIn
 * applies the operation once.
 */
package app.ui.layout

import androidx.compose.ui.Modifier

fun Modifier.Element.any(predicate: (Modifier.Element) -> Boolean):Boolean{
    return predicate(this)
}

fun <R> Modifier.Element.foldIn(initial: R, operation: (R, Modifier.Element) -> R):R{
    return operation.invoke(initial, this)
}
