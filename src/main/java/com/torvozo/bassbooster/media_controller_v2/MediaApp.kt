/*
 * Parcelable record of a media-playing app: its package name, its display label, and either a
 * compat session token or a component name through which to reach it. The secondary constructor
 * fills these fields from package metadata. writeToParcel and CREATOR must keep the same field
 * order. Equality and the hash code use only the package name, so two entries for one package
 * count as duplicates in sets and list lookups.
 */
package com.torvozo.bassbooster.media_controller_v2

import android.content.ComponentName
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.media.session.MediaSession
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.MediaSessionCompat
import app.compat.ApiCompat

class MediaApp() : Parcelable {
    /**
     * lateinit: set by the secondary constructor or by createFromParcel. Calling equals, hashCode
     * or toString on a bare MediaApp() before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPackageName: String
    lateinit var mAppName: String
    var sessionToken: MediaSessionCompat.Token? = null
    var componentName: ComponentName? = null

    constructor(
        packageItemInfo: PackageItemInfo,
        packageManager: PackageManager,
        token: MediaSession.Token?
    ) : this() {
        this.mPackageName = packageItemInfo.packageName
        this.mAppName = packageItemInfo.loadLabel(packageManager).toString()
        // A live session token is converted to the compat form and componentName stays null.
        // Without a token, the component built from the package and item name is kept instead, so
        // exactly one of the two is set here.
        if (token != null) {
            this.componentName = null
            this.sessionToken = MediaSessionCompat.Token.fromToken(token, null)
        } else {
            this.componentName = ComponentName(packageItemInfo.packageName, packageItemInfo.name)
            this.sessionToken = null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is MediaApp) {
            return other.mPackageName == this.mPackageName
        }
        return false
    }

    override fun hashCode(): Int {
        return mPackageName.hashCode()
    }

    override fun toString(): String {
        return "packageName: $mPackageName, appName: $mAppName, sessionToken: $sessionToken, componentName: $componentName"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is two strings, then the token, then the component. createFromParcel reads them
     * back in the same order, and either parcelable may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mPackageName)
        dest.writeString(mAppName)
        dest.writeParcelable(sessionToken, flags)
        dest.writeParcelable(componentName, flags)
    }

    companion object CREATOR : Parcelable.Creator<MediaApp> {
        override fun createFromParcel(parcel: Parcel): MediaApp {
            val mediaApp = MediaApp()
            // The !! throws NullPointerException if the parcel holds a null string here, for
            // example when the data was not written by writeToParcel.
            mediaApp.mPackageName = parcel.readString()!!
            mediaApp.mAppName = parcel.readString()!!
            // From API 33 (TIRAMISU) the parcelables are read through ApiCompat helpers with this
            // class's loader. Older versions use the untyped readParcelable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mediaApp.sessionToken = ApiCompat.readMediaSessionToken(
                    parcel,
                    MediaApp::class.java.classLoader
                )
                mediaApp.componentName =
                    ApiCompat.readComponentName(parcel, MediaApp::class.java.classLoader)
            } else {
                mediaApp.sessionToken =
                    parcel.readParcelable(MediaApp::class.java.classLoader)
                mediaApp.componentName =
                    parcel.readParcelable(MediaApp::class.java.classLoader)
            }
            return mediaApp
        }

        override fun newArray(size: Int): Array<MediaApp?> {
            return arrayOfNulls(size)
        }
    }

}
