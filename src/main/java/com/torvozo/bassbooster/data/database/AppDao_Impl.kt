/*
 * Implements the category DAO on a Room database. Inserts go through one insert adapter that binds
 * a category's four fields to its statement. Reads run a single query and map each row back to a
 * Category. Both methods run their SQL through performBlocking on the shared database: the insert
 * on a writable connection inside a transaction, and the read on a read-only connection without
 * one. The float list is kept as JSON text, written with Gson and read back with a List<Float>
 * type token.
 */
package com.torvozo.bassbooster.data.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvozo.bassbooster.ui.equalizer.model.Category

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDao_Impl(
  __db: RoomDatabase,
) : AppDao {
  val __db: RoomDatabase

  val __insertAdapterOfCategory: EntityInsertAdapter<Category>
  init {
    this.__db = __db
    this.__insertAdapterOfCategory = object : EntityInsertAdapter<Category>() {
      // OR REPLACE overwrites the row of an id that is saved again.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `category` (`id`,`name`,`image`,`listValue`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Category) {
        // Values are bound by 1-based position in the statement's column order, and id and image
        // are widened to Long for SQLite's integer binding.
        statement.bindLong(index = 1, value = entity.id.toLong())
        statement.bindText(index = 2, value = entity.name)
        statement.bindLong(index = 3, value = entity.image.toLong())
        // The list is stored as JSON text; for example, listOf(1f, 2.5f) becomes [1.0,2.5].
        val _tmp: String? = Gson().toJson(entity.listValue)
        if (_tmp == null) {
          statement.bindNull(index = 4)
        } else {
          statement.bindText(index = 4, value = _tmp)
        }
      }
    }
  }

  public override fun insertCategory(category: Category): Long {
    return performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfCategory.insertAndReturnId(_connection, category)
    }
  }

  public override fun getAll(): List<Category> {
    // The newest id comes first, so ids 1, 3 and 7 are returned as 7, 3, 1.
    val _sql: String = "select * from category order by id desc"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, not position, and a missing column throws instead of reading
        // the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfListValue: Int = getColumnIndexOrThrow(_stmt, "listValue")
        val _result: MutableList<Category> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          // image was widened to Long on insert and is narrowed back to Int here.
          val _tmpImage: Int = _stmt.getLong(_columnIndexOfImage).toInt()
          // The list column holds the Gson JSON written by the insert adapter
          val _tmpListValue: List<Float>? = if (_stmt.isNull(_columnIndexOfListValue)) null else
              Gson().fromJson(_stmt.getText(_columnIndexOfListValue), object : TypeToken<List<Float>>() {}.type)
          _result.add(Category(_tmpId, _tmpName, _tmpImage, _tmpListValue))
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a lookup or a JSON parse throws.
        _stmt.close()
      }
    }
  }

  public companion object
}
