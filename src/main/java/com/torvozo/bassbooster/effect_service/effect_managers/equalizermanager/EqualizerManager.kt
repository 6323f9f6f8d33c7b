/*
 * Declares the equalizer manager contract over BaseEffectManager: the band list, the maximum gain,
 * the current category loaded in a coroutine, saving and listing categories, and listener
 * registration.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager

import com.torvozo.bassbooster.effect_service.effect_managers.BaseEffectManager
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEqualizerChangedListener
import com.torvozo.bassbooster.settings.EqualizerBand
import com.torvozo.bassbooster.ui.equalizer.model.Category

abstract class EqualizerManager : BaseEffectManager() {

    abstract val bands: List<EqualizerBand>

    abstract fun getMaxGain(): Int

    abstract suspend fun getEqualizer(): Category

    /**
     * The default only schedules an update; EqualizerManagerImpl's override applies the category
     * and then calls scheduleUpdate itself.
     */
    open fun setCategory(category: Category) {
        scheduleUpdate()
    }

    abstract fun addListener(listener: OnEqualizerChangedListener)

    abstract fun removeListener(listener: OnEqualizerChangedListener)

    /**
     * EqualizerManagerImpl returns the value from AppDao.insertCategory.
     */
    abstract fun saveCategory(category: Category): Long

    abstract fun getCategories(): ArrayList<Category>
}
