package app.scope

import O7.c_2

/**
 * Returns the name string reported by [typeName].
 */
fun <T> nameOf(typeName: c_2<T>) = typeName.a()
