/*
 * Holds the equalizer presets in memory as two separate lists of Category. In categories, each
 * entry carries five or six values between -420 and 2000. In categoryPresets, each of the 24
 * entries carries ten values between -7 and 12. The two lists reuse the same ids for different
 * presets, so an id taken from one cannot be looked up in the other. selectedId and customCategory
 * are vars on this singleton, so every caller reads and writes the same state.
 */
package com.torvozo.bassbooster.ui.equalizer.provider

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ui.equalizer.model.Category

/**
 * Kotlin initializes these properties in declaration order on first access, so every preset val
 * must stay above the list that refers to it, and normalCategory must stay above categoryPresets.
 */
object CategoryProvider {

    /**
     * Id of the selected category. Starts at 1, which is already the id of both Normal presets;
     * EqualizerManagerImpl sets it.
     */
    var selectedId: Long = 1L

    /**
     * Id 0 is used by no entry in either preset list, so a selectedId of 0 matches no preset.
     * Category is an immutable data class, so changing a band means assigning a new Category here,
     * for example with customCategory.copy(listValue = ...), rather than editing the list in
     * place.
     */
    var customCategory = Category(
        0L, "Custom", R.drawable.ic_equalizer_default,
        listOf(1F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, -1F, -1F)
    )

    /**
     * The private vals from here down to trebleBoost are referenced only by categories; each pairs
     * an id and name with a drawable resource and its band values.
     */
    private val normalPreset = Category(
        1L, "Normal",
        R.drawable.ic_equalizer_default,
        listOf(250F, 25F, 25F, 25F, 250F)
    )
    private val classical = Category(
        2L, "Classical",
        R.drawable.ic_equalizer_classical,
        listOf(290F, 250F, -100F, 300F, 300F)
    )
    private val acoustic = Category(
        3L, "Acoustic",
        R.drawable.ic_equalizer_acoustic,
        listOf(380F, 240F, 190F, 300F, 300F)
    )
    private val heavyMetal = Category(
        4L, "Heavy Metal",
        R.drawable.ic_equalizer_heavy_metal,
        listOf(200F, 0F, 540F, 140F, -90F)
    )
    private val dance = Category(
        5L, "Dance", R.drawable.ic_equalizer_dance,
        listOf(440F, 40F, 190F, 300F, 100F)
    )
    /**
     * Folk through Vocal use values between 1300 and 2000, while every other entry in categories
     * stays between -420 and 600.
     */
    private val folk = Category(
        6L, "Folk", R.drawable.ic_equalizer_folk,
        listOf(1800F, 1500F, 1500F, 1700F, 1400F)
    )
    private val hot = Category(
        7L, "Hot", R.drawable.ic_equalizer_hot,
        listOf(2000F, 1800F, 1500F, 1600F, 1800F)
    )
    private val jazz = Category(
        8L, "Jazz", R.drawable.ic_equalizer_jazz,
        listOf(1900F, 1700F, 1300F, 1700F, 2000F)
    )
    private val rock = Category(
        9L, "Rock", R.drawable.ic_equalizer_rock,
        listOf(2000F, 1800F, 1400F, 1800F, 2000F)
    )
    private val vocal = Category(
        10L, "Vocal", R.drawable.ic_equalizer_vocal,
        listOf(1400F, 1700F, 2000F, 1600F, 1300F)
    )
    private val flat = Category(
        11L, "Flat", R.drawable.ic_equalizer_flat,
        listOf(0F, 0F, 0F, 0F, 0F)
    )
    private val club = Category(
        12L, "Club", R.drawable.ic_equalizer_club,
        listOf(440F, 40F, 340F, 0F, -420F)
    )
    private val rnb = Category(
        13L, "R&B", R.drawable.ic_equalizer_rnb,
        listOf(460F, 320F, -300F, 200F, 300F)
    )
    /**
     * Electronic carries six values, as does trebleBoost; every other entry in categories carries
     * five.
     */
    private val electronic = Category(
        14L, "Electronic", R.drawable.ic_equalizer_electronic,
        listOf(400F, 20F, 0F, 0F, 40F, 500F)
    )
    private val headset = Category(
        15L, "Headset", R.drawable.ic_equalizer_headset,
        listOf(600F, 500F, 0F, 300F, 0F)
    )
    private val lounge = Category(
        16L, "Lounge", R.drawable.ic_equalizer_lounge,
        listOf(-300F, 0F, 300F, -100F, 0F)
    )
    private val latin = Category(
        17L, "Latin", R.drawable.ic_equalizer_latin,
        listOf(400F, 0F, 0F, 0F, 400F)
    )
    private val bass = Category(
        18L, "Bass", R.drawable.ic_equalizer_bass,
        listOf(600F, 400F, 100F, 0F, 0F)
    )
    private val trebleBoost = Category(
        19L, "Treble Boost", R.drawable.ic_equalizer_trebleboost,
        listOf(0F, 0F, 100F, 400F, 600F, 4F)
    )

    /**
     * The first sixteen entries sit at index id minus one (normalPreset, id 1, is at index 0), but
     * the last three are bass (18), trebleBoost (19) and latin (17). So categories[16] holds id
     * 18, not 17, and finding an entry by id needs a search on id rather than an index of id minus
     * one.
     */
    val categories = listOf(
        normalPreset, classical, acoustic, heavyMetal,
        dance, folk, hot, jazz, rock, vocal,
        flat, club, rnb, electronic, headset, lounge, bass, trebleBoost, latin
    )

    /**
     * Shares id 1 and the name Normal with normalPreset but carries ten values, the same as
     * customCategory.
     */
    val normalCategory = Category(
        1L, "Normal",
        R.drawable.ic_equalizer_default,
        listOf(1F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, -1F, -1F)
    )

    /**
     * Holds 24 entries with ids 1 to 24, each used once, in an order unrelated to id:
     * categoryPresets[5] is Pop with id 10, and Strong with id 3 sits at index 12. Names do not
     * keep their ids across the two lists either: Flat is 11 in categories and 7 here, Latin is 17
     * there and 24 here, and id 7 names Hot there but Flat here. An id or name must therefore be
     * resolved against the list it came from. Pop and On site carry identical values.
     */
    val categoryPresets = listOf(
        normalCategory,
        Category(
            2L, "Classical",
            R.drawable.ic_equalizer_classical,
            listOf(0F, 0F, 0F, 0F, 0F, 0F, -6F, -6F, -6F, -7F)
        ),
        Category(
            5L, "Dance",
            R.drawable.ic_equalizer_dance,
            listOf(8F, 6F, 2F, 0F, 0F, -4F, -6F, -6F, 0F, 0F)
        ),
        Category(
            7L, "Flat",
            R.drawable.ic_equalizer_flat,
            listOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
        ),
        Category(
            8L, "Jazz",
            R.drawable.ic_equalizer_jazz,
            listOf(3F, 3F, 1F, 2F, -1F, -1F, 0F, 1F, 2F, 4F)
        ),
        Category(
            10L, "Pop",
            R.drawable.ic_equalizer_pop,
            listOf(-1F, 0F, 0F, 1F, 4F, 3F, 1F, 0F, -1F, 1F)
        ),
        Category(
            9L, "Rock",
            R.drawable.ic_equalizer_rock,
            listOf(5F, 2F, -3F, -6F, -3F, 3F, 6F, 8F, 8F, 8F)
        ),
        Category(
            11L, "On site",
            R.drawable.ic_equalizer_onsite,
            listOf(-1F, 0F, 0F, 1F, 4F, 3F, 1F, 0F, -1F, 1F)
        ),
        Category(
            12L, "Club",
            R.drawable.ic_equalizer_club,
            listOf(0F, 0F, 2F, 6F, 6F, 6F, 2F, 0F, 0F, 0F)
        ),
        Category(
            13L, "Bass",
            R.drawable.ic_equalizer_bass,
            listOf(6F, 4F, 6F, 2F, 0F, 0F, 0F, 0F, 0F, 0F)
        ),
        Category(
            14L, "Treble Boost",
            R.drawable.ic_equalizer_trebleboost,
            listOf(9F, 9F, 9F, 5F, 0F, 4F, 11F, 11F, 11F, 11F)
        ),
        Category(
            4L, "Heavy Metal",
            R.drawable.ic_equalizer_heavy_metal,
            listOf(-2F, 5F, 4F, -2F, -2F, -1F, 2F, 3F, 1F, 4F)
        ),
        Category(
            3L, "Strong",
            R.drawable.ic_equalizer_strong,
            listOf(10F, 10F, 5F, -5F, -3F, 2F, 8F, 10F, 11F, 12F)
        ),
        Category(
            15L, "Soft",
            R.drawable.ic_equalizer_soft,
            listOf(2F, 0F, -2F, -4F, -2F, 2F, 5F, 7F, 8F, 9F)
        ),
        Category(
            16L, "Blues",
            R.drawable.ic_equalizer_blues,
            listOf(2F, 6F, 4F, 0F, -2F, -1F, 2F, 2F, 1F, 3F)
        ), Category(
            6L, "Folk",
            R.drawable.ic_equalizer_folk,
            listOf(0F, 3F, 0F, 0F, 1F, 4F, 5F, 3F, 0F, 1F)
        ), Category(
            17L, "Gather",
            R.drawable.ic_equalizer_gather,
            listOf(6F, 6F, 0F, 0F, 0F, 0F, 0F, 0F, 6F, 6F)
        ),
        Category(
            24L, "Latin",
            R.drawable.ic_equalizer_latin,
            listOf(4F, 3F, -3F, -4.8F, 0F, 0F, 3F, 5F, 4F, 5F)
        ),
        Category(
            23L, "Lounge",
            R.drawable.ic_equalizer_lounge,
            listOf(1F, 0F, -2F, -4F, -2F, 1F, 4F, 6F, 7F, 9F)
        ),
        Category(
            22L, "Headset",
            R.drawable.ic_equalizer_headset,
            listOf(2F, 2F, 1F, 0F, 3F, 3F, 3.8F, 5F, 0F, 0F)
        ),
        Category(
            21L, "Electronic",
            R.drawable.ic_equalizer_electronic,
            listOf(3.8F, 3.8F, 3F, 1F, -1F, -1F, 0F, 0.8F, 3F, 3.8F)
        ),
        Category(
            20L, "R&B",
            R.drawable.ic_equalizer_rnb,
            listOf(1F, 6F, 3F, 0F, -2F, -1F, 1F, 1F, 0F, 3F)
        ),
        Category(
            19L, "Vocal",
            R.drawable.ic_equalizer_vocal,
            listOf(9F, 9F, 4F, -5F, -3F, 1F, 7F, 9F, 10F, 12F)
        ),
        Category(
            18L, "Acoustic",
            R.drawable.ic_equalizer_acoustic,
            listOf(3F, 3F, 1F, 1F, 0F, 0.5F, 1F, 3F, 0F, 3F)
        ),

    )

}
