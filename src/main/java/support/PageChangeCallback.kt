/*
 * Forwards only page selections to a lambda. Scroll events fall to the base class's empty
 * defaults.
 */
package support

import androidx.viewpager2.widget.ViewPager2

/**
 * Calls [onSelected] with the position of each page the ViewPager2 selects.
 */
class PageChangeCallback(private val onSelected: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        onSelected(position)
    }
}
