/*
 * Replaces the content of the given container with a BoosterModifyFragment in one committed
 * transaction.
 */
package com.tormero.core

import androidx.fragment.app.FragmentManager
import com.torvozo.bassbooster.ui.file.page.BoosterModifyFragment

class Navigation(
    private val fragmentManager: FragmentManager,
    private val fragment: BoosterModifyFragment,
    private val containerId: Int,
) {
    fun navigate() {
        fragmentManager.let {
            it.beginTransaction().apply {
                // A zero container id throws before commit, so nothing is committed.
                if (containerId != 0) {
                    replace(containerId, fragment)
                } else {
                    throw IllegalArgumentException("Must use non-zero containerViewId")
                }
                commit()
            }
        }

    }

    class Builder

}
