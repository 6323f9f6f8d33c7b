/*
 * Audio track model with a hand-written JSON round trip. toJson writes each field as a quoted
 * string under fixed keys, and fromJson reads them back with org.json. The artist field travels
 * under the key artists.
 */
package com.wz.domain.models

import android.net.Uri
import androidx.annotation.Keep
import org.json.JSONObject

@Keep
data class Audio(
    val id: Long,
    val displayName: String,
    val artist: String,
    val duration: Long,
    val path: String,
    val uri: Uri,
    val dateModifier: Long,
) {
    companion object {
        fun fromJson(json: String): Audio {
            val jsonObject = JSONObject(json)
            // getLong also accepts the quoted numbers that toJson writes, since org.json coerces
            // numeric strings; a missing key throws JSONException.
            val id = jsonObject.getLong("id")
            val displayName = jsonObject.getString("displayName")
            val artists = jsonObject.getString("artists")
            val duration = jsonObject.getLong("duration")
            val path = jsonObject.getString("path")
            val uri = Uri.parse(jsonObject.getString("uri"))
            val dateModifier = jsonObject.getLong("dateModifier")
            return Audio(
                id, displayName, artists, duration, path, uri, dateModifier
            )
        }
    }

    fun toJson(): String {
        val builder = StringBuilder()
        // Numbers are written as quoted strings, so id 42 becomes "id": "42", and uri is appended
        // through toString without escaping.
        builder.append("{\"id\": \"").append(id)
            .append("\", \"displayName\": \"").append(displayName.escapeJson())
            .append("\", \"artists\":  \"").append(artist.escapeJson())
            .append("\", \"duration\":  \"").append(duration)
            .append("\", \"path\":  \"").append(path.escapeJson())
            .append("\",\"uri\":  \"").append(uri)
            .append("\", \"dateModifier\":  \"")
            .append(dateModifier).append("\"}")
        return builder.toString()
    }

    // Escapes backslashes and quotes so the value stays inside its JSON string
    private fun String.escapeJson(): String = replace("\\", "\\\\").replace("\"", "\\\"")
}
