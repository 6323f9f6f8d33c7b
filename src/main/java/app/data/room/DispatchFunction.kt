/*
 * Runs one of several single-argument operations picked by opId, casting the Any? argument to the
 * type each case needs. Case 0 reads the whole category table, highest id first, into Category
 * objects, and uses Gson to parse the JSON text in listValue back into floats. Cases 1 and 2 step
 * a statement the caller has already prepared. Other cases build a serializer, test coroutine
 * context elements or return fixed values, and an unknown opId throws IllegalArgumentException.
 */
package app.data.room

import androidx.room.util.getColumnIndexOrThrow
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvozo.bassbooster.ui.equalizer.model.Category
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer

// Each opId selects one of the bundled single-argument functions.
class DispatchFunction(val opId: Int) : Function1<Any?, Any?> {

    /**
     * The second argument is accepted and discarded; only opId affects behaviour.
     */
    constructor(opId: Int, unusedArgument: Any?) : this(opId)

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (opId) {
            0 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String = "select * from category order by id desc"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Indexes are looked up by column name once, before the loop, so a missing
                    // column throws before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
                    val _columnIndexOfListValue: Int = getColumnIndexOrThrow(_stmt, "listValue")
                    val _result: MutableList<Category> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: Category
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpImage: Int
                        _tmpImage = _stmt.getLong(_columnIndexOfImage).toInt()
                        val _tmpListValue: List<Float>?
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfListValue)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfListValue)
                        }
                        // A SQL NULL in listValue gives a null list without calling Gson, because
                        // the let block only runs on non-null text.
                        val _tmpTypeConverter: List<Float>? = _tmp?.let {
                            // The TypeToken keeps the generic List<Float> type for Gson, so the
                            // text [1.0,-2.0] parses to a list of two floats.
                            val _type = object : TypeToken<List<Float>>() {}.getType()
                            Gson().fromJson(it, _type)
                        }
                        _tmpListValue = _tmpTypeConverter
                        _item = Category(_tmpId, _tmpName, _tmpImage, _tmpListValue)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closing in finally releases the statement even when a read inside the loop
                    // throws.
                    _stmt.close()
                }
            }
            1 -> {
                val _stmt = p1 as SQLiteStatement
                return _stmt.step()
            }
            2 -> {
                val _stmt = p1 as SQLiteStatement
                // Rows are stepped until step returns false, and duplicates collapse in the set,
                // so first-column values 3, 3, 7 give a set of two Ints.
                return buildSet {
                    while (_stmt.step()) {
                        val _item: Int
                        _item = _stmt.getLong(0).toInt()
                        add(_item)
                    }
                }
            }
            3 -> {
                val argSerializers = p1 as List<KSerializer<Any?>>
                // Only the first serializer in the list is used, and an empty list makes first
                // throw NoSuchElementException.
                return SparseArraySerializer(argSerializers.first())
            }
            5 -> return "*"
            6 -> return p1 == null
            7 -> throw NullPointerException()
            // Yields the element if it is a CoroutineDispatcher and null otherwise; case 9 does
            // the same for ExecutorCoroutineDispatcher.
            8 -> return (p1 as CoroutineContext.Element) as? CoroutineDispatcher
            9 -> return (p1 as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
            10 -> return p1
            else -> throw IllegalArgumentException("opId $opId")
        }
    }
}
