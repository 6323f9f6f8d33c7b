/*
 * Declares the Room database with a single table built from Category at schema version 1, and
 * gives access to its DAO through getAppDao.
 */
package com.torvozo.bassbooster.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torvozo.bassbooster.ui.equalizer.model.Category

@Database(
    entities = [Category::class],
    version = 1
)
@TypeConverters
abstract class AppDatabase : RoomDatabase() {
    abstract fun getAppDao(): AppDao

    companion object {
    }
}
