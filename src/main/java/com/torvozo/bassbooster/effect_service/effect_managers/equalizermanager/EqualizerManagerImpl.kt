/*
 * Drives the equalizer through EqualizerSetting, keeps the enabled flag and the selected category
 * id in EqualizerPref's shared preferences, and reads stored categories from AppDao. The selected
 * id lives in the shared CategoryProvider.selectedId, which is loaded from preferences at
 * construction and updated by setCategory. getEqualizer resolves that id against the presets plus
 * the stored categories. Enabling, disabling and band or category changes each update
 * EqualizerSetting, then hand off to the base class through super or scheduleUpdate.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager

import com.torvozo.bassbooster.data.database.AppDao
import com.torvozo.bassbooster.data.shared.EqualizerPref
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEqualizerChangedListener
import com.torvozo.bassbooster.settings.EqualizerBand
import com.torvozo.bassbooster.settings.EqualizerSetting
import com.torvozo.bassbooster.ui.equalizer.model.Category
import com.torvozo.bassbooster.ui.equalizer.provider.CategoryProvider

class EqualizerManagerImpl(
    private val equalizerSetting: EqualizerSetting,
    private val equalizerPref: EqualizerPref,
    private val appDao: AppDao
) : EqualizerManager() {
    private val listeners = arrayListOf<OnEqualizerChangedListener>()

    init {
        // Defaults to id 1 when nothing is saved; setCategory never saves the custom category's
        // id, so that id is never restored here.
        CategoryProvider.selectedId = equalizerPref.sharedPreferences
            .getLong(equalizerPref.context.getString(2131886206), 1L)
    }

    override fun notifyDisabled() {
        val editor = equalizerPref.editor
        // apply() writes in the background; isEnabled reads the same key back.
        editor.putBoolean(equalizerPref.context.getString(2131886425), false).apply()

        equalizerSetting.disable()

        super.notifyDisabled()
    }

    override fun notifyEnabled() {
        val editor = equalizerPref.editor
        editor.putBoolean(equalizerPref.context.getString(2131886425), true).apply()

        equalizerSetting.enable()

        super.notifyEnabled()
    }

    override fun updateBand(band: EqualizerBand) {
        equalizerSetting.setBand(band)
        scheduleUpdate()
    }

    override fun addListener(listener: OnEqualizerChangedListener) {
        listeners.add(listener)
    }

    override fun setCategory(category: Category) {
        val selectedId = category.id
        // Set before listeners run, so a listener that reads selectedId sees the new id.
        CategoryProvider.selectedId = selectedId
        // The custom category is not persisted as the selected one
        if (selectedId != CategoryProvider.customCategory.id) {
            equalizerPref.editor.putLong(equalizerPref.context.getString(2131886206), selectedId).apply()
        }

        equalizerSetting.applyCategory(category)

        // Listeners run after the setting is applied; scheduleUpdate comes last, matching what
        // super.setCategory would do.
        for (l in listeners) {
            l.onCategoryChanged(category)
        }
        scheduleUpdate()
    }

    override val bands: List<EqualizerBand>
        get() = equalizerSetting.getBands()

    override fun getCategories(): ArrayList<Category> {
        // Presets come first, then stored categories, so categories[0] in getEqualizer is the
        // first preset whenever presets exist.
        return ArrayList<Category>().apply {
            addAll(equalizerSetting.getPresets())
            addAll(appDao.getAll())
        }
    }

    override fun getMaxGain(): Int {
        return equalizerSetting.getMaxGain()
    }

    override suspend fun getEqualizer(): Category {
        // Returned directly, without building the category list.
        if (CategoryProvider.selectedId == CategoryProvider.customCategory.id) return CategoryProvider.customCategory
        val categories = getCategories()
        // An unmatched id, such as a saved id 5 whose category is absent from the list, falls back
        // to the first entry.
        return categories.firstOrNull { it.id == CategoryProvider.selectedId } ?: categories[0]
    }

    override fun saveCategory(category: Category): Long {
        return appDao.insertCategory(category)
    }

    override fun removeListener(listener: OnEqualizerChangedListener) {
        listeners.remove(listener)
        }

    /**
     * Reads the flag written by notifyEnabled and notifyDisabled; false if it was never written.
     */
    val isEnabled: Boolean
        get() = equalizerPref.sharedPreferences.getBoolean(equalizerPref.context.getString(2131886425), false)
}
