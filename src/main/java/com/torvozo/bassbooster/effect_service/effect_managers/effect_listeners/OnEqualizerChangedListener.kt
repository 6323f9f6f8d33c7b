/*
 * One callback that receives the Category that was just applied.
 */
package com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners

import com.torvozo.bassbooster.ui.equalizer.model.Category

/**
 * Called after a category was applied to the equalizer.
 */
interface OnEqualizerChangedListener {
    fun onCategoryChanged(category: Category)
}
