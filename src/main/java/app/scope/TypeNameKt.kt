package app.scope

import kotlin.reflect.KClass

/**
 * Returns the name string reported by [typeName].
 */
fun <T : Any> nameOf(typeName: KClass<T>) = typeName.qualifiedName
