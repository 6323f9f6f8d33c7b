/*
 * The three fixed onboarding pages, numbered 1 to 3, each with its illustration. Pager positions 0
 * to 2 map onto them.
 */
package com.torvozo.bassbooster.ui.walkthrough

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ui.walkthrough.model.BoardingData

object WalkthroughProvider {
    val firstBoarding = BoardingData(1, R.drawable.img_walkthrough_1)
    val secondBoarding =
        BoardingData(2, R.drawable.img_walkthrough_2)
    val thirdBoarding = BoardingData(3, R.drawable.img_walkthrough_3)
}
