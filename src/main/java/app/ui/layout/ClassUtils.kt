/*
 * Compares runtime classes by exact match, so a subclass never counts as the same class.
 */
package app.ui.layout

object ClassUtils{
    fun isSameClass(first:Any, second:Any):Boolean{
        return first.javaClass == second.javaClass
    }

    fun getClassOf(obj:Any):Any{
        return obj.javaClass
    }
}
