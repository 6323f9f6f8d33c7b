/*
 * Inserts or replaces one Category row on a given SQLite connection and returns the row id, or -1
 * when nothing changed. The float list is stored as Gson JSON text. The row count and the id come
 * from two follow-up SQL queries on the same connection, so those queries must run right after the
 * insert with no other statement in between.
 */
package app.data.room

import androidx.sqlite.SQLiteConnection
import com.google.gson.Gson
import com.torvozo.bassbooster.data.database.AppDao_Impl
import com.torvozo.bassbooster.ui.equalizer.model.Category

/**
 * When kind is 0 this inserts a Category; any other kind throws.
 */
class InsertCategoryFunction(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val appDao = receiver as AppDao_Impl
                val category = argument as Category
                val _connection = p1 as SQLiteConnection
                _connection.prepare(
                    "INSERT OR REPLACE INTO `category` (`id`,`name`,`image`,`listValue`) VALUES (?,?,?,?)"
                ).use { statement ->
                    // Same column order and JSON list as AppDao_Impl's insert adapter.
                    statement.bindLong(1, category.id)
                    statement.bindText(2, category.name)
                    statement.bindLong(3, category.image.toLong())
                    val listValue: String? = Gson().toJson(category.listValue)
                    if (listValue == null) statement.bindNull(4) else statement.bindText(4, listValue)
                    statement.step()
                }
                val _total = _connection.prepare("SELECT changes()").use { statement ->
                    statement.step()
                    statement.getLong(0)
                }
                // changes() reports the rows touched by the last statement on this connection;
                // zero gives -1L, and otherwise the value of last_insert_rowid() is returned.
                return if (_total.toInt() == 0) {
                    -1L
                } else {
                    _connection.prepare("SELECT last_insert_rowid()").use { statement ->
                        statement.step()
                        statement.getLong(0)
                    }
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
