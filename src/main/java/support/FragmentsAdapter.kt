/*
 * Backs a ViewPager2 with a fixed list of fragment instances that the caller creates and keeps.
 */
package support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Shows the given fragments as the pages of a ViewPager2, in list order.
 */
class FragmentsAdapter(
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance rather than a new one, so each page is that exact fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * Item ids follow the fragment instances, so pages restored from an earlier activity's saved
     * state are dropped and the instances of this list are shown.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    /**
     * Must agree with getItemId: an id counts as present only while its fragment is in this list.
     * The adapter drops saved fragments whose id fails this check.
     */
    override fun containsItem(itemId: Long): Boolean =
        fragments.any { System.identityHashCode(it).toLong() == itemId }
}
