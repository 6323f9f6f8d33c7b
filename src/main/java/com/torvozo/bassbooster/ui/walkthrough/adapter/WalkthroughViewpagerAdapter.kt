/*
 * Feeds the walkthrough pager three fragments, one for each BoardingData in WalkthroughProvider.
 * FragmentStateAdapter calls createFragment whenever a position needs a fragment, so each call
 * builds a new instance for that page.
 */
package com.torvozo.bassbooster.ui.walkthrough.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torvozo.bassbooster.ui.walkthrough.WalkthroughProvider
import com.torvozo.bassbooster.ui.walkthrough.page.WalkthroughDetailFragment

class WalkthroughViewpagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        // Must stay equal to the pages handled in createFragment and to the position checks in
        // WalkthroughActivity, which assume 2 is the last page.
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Positions other than 0 and 1 all get the third page.
        return when (position) {
            0 -> {
                WalkthroughDetailFragment.newInstance(
                    WalkthroughProvider.firstBoarding
                )
            }

            1 -> {
                WalkthroughDetailFragment.newInstance(
                    WalkthroughProvider.secondBoarding
                )
            }

            else -> {
                WalkthroughDetailFragment.newInstance(
                    WalkthroughProvider.thirdBoarding
                )
            }
        }
    }
}
