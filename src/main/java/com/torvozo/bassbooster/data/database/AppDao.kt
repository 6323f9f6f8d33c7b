package com.torvozo.bassbooster.data.database

import androidx.room.Dao
import com.torvozo.bassbooster.ui.equalizer.model.Category

@Dao
interface AppDao {
    /**
     * Returns the row id; saving an id again replaces its row.
     */
    fun insertCategory(category: Category): Long

    fun getAll(): List<Category>

}
