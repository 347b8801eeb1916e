/*
 * Backs the history tab's pager with a list of fragments that callers fill. The pager reads the
 * page count and each page straight from that list.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the history tab (day, week, month, year, in that order), held in [fragments]. Only
 * the visible page is resumed.
 */
class HistoryPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The list size is the page count. getItem indexes the list directly, so pages must be in the
     * list before the pager asks for them.
     */
    @JvmField
    val fragments = ArrayList<Fragment>()

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /** The page at [position], or null outside the list. */
    fun getItemAt(position: Int): Fragment? = fragments.getOrNull(position)
}
