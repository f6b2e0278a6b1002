/*
 * Makes smooth scrolls stop with the target item at the start of the list: smoothScrollToPosition
 * starts an inner scroller that takes its scroll direction from this manager and snaps to start.
 */
package com.easy.ui.adapter

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWithSmoothScroller constructor() : LinearLayoutManager(null) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = PositionScroller(recyclerView.context)
        smoothScroller.setTargetPosition(position)
        startSmoothScroll(smoothScroller)
    }

    private inner class PositionScroller @Suppress("unused") constructor(context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            // Delegates to the outer manager, which works out the direction to the target from the
            // current layout.
            return this@LinearLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition)
        }

        // Snap the target view to the start of the list
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
