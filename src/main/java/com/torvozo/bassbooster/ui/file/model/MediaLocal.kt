/*
 * Parcelable record of one local media item, built from a domain Audio through fromAudio so it can
 * be passed between Android components.
 */
package com.torvozo.bassbooster.ui.file.model

import android.net.Uri
import android.os.Parcelable

import com.wz.domain.models.Audio

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MediaLocal(
    val id: Long,
    val url: String,
    val duration: Int,
    val name: String,
    val uri: Uri?,
    val albumId:Long = 0,
    val artist:String,
    val thumb: Uri? = null,
    val date :String
) : Parcelable {
    companion object {
        /**
         * Copies fields one to one, except that albumId and thumb keep their defaults of 0 and
         * null, and dateModifier is turned into text with toString.
         */
        fun fromAudio(audio: Audio): MediaLocal {
            return MediaLocal(
                id =  audio.id,
                url = audio.path,
                duration = audio.duration.toInt(),
                name = audio.displayName,
                uri = audio.uri,
                artist = audio.artist,
                date= audio.dateModifier.toString()
            )
        }
    }
}
