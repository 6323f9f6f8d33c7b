/*
 * Parcelable album grouping: a name with its list of MediaLocal entries.
 */
package com.torvozo.bassbooster.ui.file.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class AlbumMediaLocal(
    var name: String,
    var mediaList: ArrayList<MediaLocal>
) : Parcelable
