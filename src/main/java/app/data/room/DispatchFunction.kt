package app.data.room

import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.room.util.getColumnIndexOrThrow
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.firebase.sessions.settings.SessionConfigsSerializer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvozo.bassbooster.ui.equalizer.model.Category
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.PlatformKt
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

// Each opId selects one of the bundled single-argument functions.
class DispatchFunction(val opId: Int) : Function1<Any?, Any?> {

    /**
     * The second argument is ignored, so this instance behaves exactly like one built from opId
     * alone.
     */
    constructor(opId: Int, unusedArgument: Any?) : this(opId)

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 to the type it expects, and a mismatched argument throws
        // ClassCastException.
        when (opId) {
            0 -> {
                val _connection = p1 as SQLiteConnection
                // Rows come back with the highest id first.
                val _sql: String = "select * from category order by id desc"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // The finally block closes the statement even when a column lookup or a conversion
                // throws.
                try {
                    // This throws if the query result has no column with this name.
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
                        // The image is read as a Long and narrowed with toInt, which keeps only
                        // the low 32 bits.
                        _tmpImage = _stmt.getLong(_columnIndexOfImage).toInt()
                        val _tmpListValue: List<String>?
                        val _tmp: String?
                        if (_stmt.isNull(_columnIndexOfListValue)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfListValue)
                        }
                        val _tmpTypeConverter: List<String>? = _tmp?.let {
                            // The TypeToken keeps the generic List<String> type for Gson, so the
                            // text ["a","b"] parses to a list of two strings.
                            val _type = object : TypeToken<List<String>>() {}.getType()
                            Gson().fromJson(it, _type)
                        }
                        _tmpListValue = _tmpTypeConverter
                        _item = Category(_tmpId, _tmpName, _tmpImage, _tmpListValue)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                val _stmt = p1 as SQLiteStatement
                // Returns true only when the step produced a row.
                return _stmt.step()
            }
            2 -> {
                val _stmt = p1 as SQLiteStatement
                return buildSet {
                    // The set drops repeated values from the first column, so values 3, 3, 5 give
                    // {3, 5}.
                    while (_stmt.step()) {
                        val _item: Int
                        _item = _stmt.getLong(0).toInt()
                        add(_item)
                    }
                }
            }
            3 -> {
                val argSerializers = p1 as List<KSerializer<Any?>>
                // Only the first serializer is used, and an empty list throws
                // NoSuchElementException.
                return SparseArraySerializer(argSerializers.first())
            }
            4 -> {
                val cause = p1 as CorruptionException
                // Corrupt stored data is logged and replaced by the default configs instead of
                // failing the read.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", cause)
                return SessionConfigsSerializer.defaultValue
            }
            5 -> return "*"
            6 -> return p1 == null
            7 -> throw NullPointerException()
            // The safe cast returns null when the element is not a dispatcher.
            8 -> return (p1 as CoroutineContext.Element) as? CoroutineDispatcher
            9 -> return (p1 as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
            10 -> return p1
            11 -> {
                val kClass = p1 as KClass<Any>
                // The polymorphic fallback is used only when PlatformKt.c accepts the class;
                // otherwise the result is null.
                return kClass.serializerOrNull()
                    ?: if (PlatformKt.c(kClass)) PolymorphicSerializer(kClass) else null
            }
            else -> {
                val kClass = p1 as KClass<Any>
                val serializer: KSerializer<Any>? = kClass.serializerOrNull()
                    ?: if (PlatformKt.c(kClass)) PolymorphicSerializer(kClass) else null
                // This is the same lookup as opId 11, but wrapped to accept null values, and it
                // stays null when no serializer is found.
                return serializer?.nullable
            }
        }
    }
}
