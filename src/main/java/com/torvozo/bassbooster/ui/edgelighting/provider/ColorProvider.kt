/*
 * Holds the fixed catalog of edge palettes in three tiers, grouped by how many color resources
 * each palette lists: two for standardColors, three for extendedColors and four for premiumColors.
 * defaultColor, with id 1, is also the first standard entry. getConfigColor turns a stored id back
 * into a palette by searching the tiers in order. The ids do not overlap (1–10, 31–37 and 41–47),
 * so every id that exists resolves to exactly one palette.
 */
package com.torvozo.bassbooster.ui.edgelighting.provider

import android.util.Log
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ui.edgelighting.model.ConfigColor

object ColorProvider {
    /**
     * This must stay declared above standardColors. Object properties are initialized from top to
     * bottom, so if it were moved below, standardColors would hold null where this entry belongs.
     */
    val defaultColor = ConfigColor(
        1,
        colorResIds = arrayListOf(
            R.color.base1,
            R.color.base2,
        )
    )

    /**
     * Any id that is not found returns defaultColor, never null. For example, id 33 is not among
     * the standard ids, so the search continues and finds it in extendedColors. Ids such as 0 or
     * 99 match nothing and return the default with id 1.
     */
    fun getConfigColor(id: Int): ConfigColor {
        val result = standardColors.find { it.id == id }
            ?: extendedColors.find { it.id == id }
            ?: premiumColors.find { it.id == id }
            ?: defaultColor
        Log.d("naoh", "getConfigColor: ${result.id}")
        return result
    }

    /**
     * These are the ids 1 to 10, each with two resources. The list order is the order the adapter
     * shows them in, and numberOfColors values 1, 2 and any value other than 3 or 4 select this
     * list.
     */
    val standardColors = arrayListOf(
        defaultColor,
        ConfigColor(
            2,
            colorResIds = arrayListOf(
                R.color.standard_c4_1,
                R.color.standard_c4_2
            )
        ),
        ConfigColor(
            3,
            colorResIds = arrayListOf(
                R.color.standard_c5_1,
                R.color.standard_c5_2
            )
        ),
        ConfigColor(
            4,
            colorResIds = arrayListOf(
                R.color.standard_c6_1,
                R.color.standard_c6_2
            )
        ),
        ConfigColor(
            5,
            colorResIds = arrayListOf(
                R.color.standard_c7_1,
                R.color.standard_c7_2
            )
        ),
        ConfigColor(
            6,
            colorResIds = arrayListOf(
                R.color.standard_c8_1,
                R.color.standard_c8_2
            )
        ),
        ConfigColor(
            7,
            colorResIds = arrayListOf(
                R.color.standard_c9_1,
                R.color.standard_c9_2
            )
        ),
        ConfigColor(
            8,
            colorResIds = arrayListOf(
                R.color.standard_c10_1,
                R.color.standard_c10_2
            )
        ),
        ConfigColor(
            9,
            colorResIds = arrayListOf(
                R.color.standard_c11_1,
                R.color.standard_c11_2
            )
        ),
        ConfigColor(
            10,
            colorResIds = arrayListOf(
                R.color.standard_c3_1,
                R.color.standard_c3_2
            )
        )
    )

    /**
     * These are the ids 31 to 37, each listing three resources. The fragment uses this list when
     * the requested color count is 3, and getConfigColor searches it second, after the standard
     * palettes.
     */
    val extendedColors = arrayListOf(
        ConfigColor(
            31,
            arrayListOf(
                R.color.extend_c4_1,
                R.color.extend_c4_2,
                R.color.extend_c4_3
            )
        ),
        ConfigColor(
            32,
            arrayListOf(
                R.color.extend_c5_1,
                R.color.extend_c5_2,
                R.color.extend_c5_3
            )
        ),
        ConfigColor(
            33,
            arrayListOf(
                R.color.extend_c6_1,
                R.color.extend_c6_2,
                R.color.extend_c6_3
            )
        ),
        ConfigColor(
            34,
            arrayListOf(
                R.color.extend_c7_1,
                R.color.extend_c7_2,
                R.color.extend_c7_3
            )
        ),
        ConfigColor(
            35,
            arrayListOf(
                R.color.extend_c8_1,
                R.color.extend_c8_2,
                R.color.extend_c8_3
            )
        ),
        ConfigColor(
            36,
            arrayListOf(
                R.color.extend_c9_1,
                R.color.extend_c9_2,
                R.color.extend_c9_3
            )
        ),
        ConfigColor(
            37,
            arrayListOf(
                R.color.extend_c10_1,
                R.color.extend_c10_2,
                R.color.extend_c10_3
            )
        )
    )

    /**
     * These are the ids 41 to 47, each listing four resource ids. The fragment uses this list when
     * the requested color count is 4, and getConfigColor searches it last before falling back to
     * defaultColor.
     */
    val premiumColors = arrayListOf(
        ConfigColor(
            41,
            arrayListOf(
                R.color.premium_c4_1,
                R.color.premium_c4_2,
                R.color.premium_c4_3,
                R.color.premium_c4_3
            )
        ),
        ConfigColor(
            42,
            arrayListOf(
                R.color.premium_c5_1,
                R.color.premium_c5_2,
                R.color.premium_c5_3,
                R.color.premium_c5_3
            )
        ),
        ConfigColor(
            43,
            arrayListOf(
                R.color.premium_c6_1,
                R.color.premium_c6_2,
                R.color.premium_c6_3,
                R.color.premium_c6_3
            )
        ),
        ConfigColor(
            44,
            arrayListOf(
                R.color.premium_c7_1,
                R.color.premium_c7_2,
                R.color.premium_c7_3,
                R.color.premium_c7_3
            )
        ),
        ConfigColor(
            45,
            arrayListOf(
                R.color.premium_c8_1,
                R.color.premium_c8_2,
                R.color.premium_c8_3,
                R.color.premium_c8_3
            )
        ),
        ConfigColor(
            46,
            arrayListOf(
                R.color.premium_c9_1,
                R.color.premium_c9_2,
                R.color.premium_c9_3,
                R.color.premium_c9_3
            )
        ),
        ConfigColor(
            47,
            arrayListOf(
                R.color.premium_c10_1,
                R.color.premium_c10_2,
                R.color.premium_c10_3,
                R.color.premium_c10_3
            )
        )
    )
}
