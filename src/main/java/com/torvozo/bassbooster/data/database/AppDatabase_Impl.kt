/*
 * Implements the database by giving Room an open delegate, an invalidation tracker and a lazily
 * built DAO. On a new file, createAllTables makes the category table and writes the schema
 * identity hash into room_master_table. On each open the invalidation tracker is set up, and
 * before a migration the FTS sync triggers are dropped. onValidateSchema compares the category
 * table found on disk with the expected column set and reports any mismatch with both
 * descriptions. No type converters, auto-migrations or migration specs are registered.
 */
package com.torvozo.bassbooster.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * The lazy builds the DAO on the first getAppDao call and then reuses it, and the DAO holds this
   * database for every query it runs.
   */
  val _appDao: Lazy<AppDao> = lazy { AppDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // The version 1 here must match the @Database version, and the first hash is the one written
    // into room_master_table below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "93f3259ea90474689195d1418477e32f", "415b29e74e3842cf02f323841616164f") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column types and nullability here must agree with onValidateSchema, and listValue is the
        // only nullable column, which lets a null list be stored and read.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` INTEGER NOT NULL, `listValue` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps this a single row if table creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93f3259ea90474689195d1418477e32f')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the category table is dropped, and room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `category`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open, so writes to category can be reported to observers of the tracker.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsCategory: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
        // primaryKeyPosition 1 makes id the first and only key column, and 0 on the other columns
        // keeps them out of the key.
        _columnsCategory.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("name", TableInfo.Column(name = "name", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("image", TableInfo.Column(name = "image", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("listValue", TableInfo.Column(name = "listValue", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategory: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesCategory: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoCategory: TableInfo = TableInfo(name = "category", columns = _columnsCategory, foreignKeys = _foreignKeysCategory, indices = _indicesCategory)
        // Reads the live table's columns, foreign keys and indices from the connection for
        // comparison.
        val _existingCategory: TableInfo = read(connection = connection, tableName = "category")
        // Any difference between the expected and found table info fails validation, and the
        // message puts the Expected description above the Found one.
        if (!(_infoCategory == _existingCategory)) {
          return ValidationResult(isValid = false, expectedFoundMsg = """
              |category(com.torvozo.bassbooster.ui.equalizer.model.Category).
              | Expected:
              |""".trimMargin() + _infoCategory + """
              |
              | Found:
              |""".trimMargin() + _existingCategory)
        }
        return ValidationResult(isValid = true, expectedFoundMsg = null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    // Only category is observed, since there are no FTS shadow tables or views to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "category")
  }

  public override fun clearAllTables() {
    // Deletes all category rows; no foreign keys are declared.
    super.performClear(false, "category")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // AppDao is registered with an empty list, so it requires no converter classes.
    _typeConvertersMap.put(AppDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * The empty set and the empty list below mean that no auto-migrations are declared for this
   * database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each call returns the same DAO instance held by the lazy.
   */
  public override fun getAppDao(): AppDao = _appDao.value
}
