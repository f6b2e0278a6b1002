/*
 * Static pass-throughs to android.view.ViewStructure that return its results unchanged, so callers
 * can reach these methods through one object.
 */
package view

import android.view.ViewStructure

object ViewStructureHelper {
    fun addChildCount(structure: ViewStructure, num: Int): Int {
        // Returns ViewStructure's result, the index where the first new child goes.
        return structure.addChildCount(num)
    }

    fun newChild(structure: ViewStructure, index: Int): ViewStructure {
        return structure.newChild(index)
    }

    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int,
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    /**
     * The three name parts may be null, for example when the id is not a resource id.
     */
    fun setId(structure: ViewStructure, id: Int, packageName: String?, typeName: String?, entryName: String?) {
        structure.setId(id, packageName, typeName, entryName)
    }
}
