package com.torvozo.bassbooster.data.database

import androidx.room.Dao
import com.torvozo.bassbooster.ui.equalizer.model.Category

@Dao
interface AppDao {
    /**
     * Returns the new row id; a duplicate id makes the insert fail.
     */
    fun insertCategory(category: Category): Long

    fun getAll(): List<Category>

}
