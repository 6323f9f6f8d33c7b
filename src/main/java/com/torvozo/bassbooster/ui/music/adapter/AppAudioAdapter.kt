/*
 * Shows each MediaApp as a row with its app name and its package's icon, and passes the tapped
 * row's MediaApp to the optional listener. The base adapter calls inflateBinding to create rows
 * and bindItem to fill them.
 */
package com.torvozo.bassbooster.ui.music.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torvozo.bassbooster.databinding.ItemMusicBinding
import com.torvozo.bassbooster.media_controller_v2.MediaApp
import com.torvozo.bassbooster.ui.music.AudioDialogCallback
import com.tormero.core.CoreRecyclerViewAdapter

class AppAudioAdapter : CoreRecyclerViewAdapter<MediaApp, ItemMusicBinding>() {

    var listener: AudioDialogCallback? = null

    override fun inflateBinding(parent: ViewGroup, viewType: Int) =
        ItemMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindItem(binding: ItemMusicBinding, data: MediaApp, context: Context) {
        with(binding) {
            appName.text = data.mAppName
            // Apps that can no longer be resolved are shown without an icon
            imvIcon.setImageDrawable(
                try {
                    context.packageManager.getApplicationIcon(data.mPackageName)
                } catch (ex: PackageManager.NameNotFoundException) {
                    null
                }
            )
            // The listener is read at tap time, so it can be set after binding; while it is null,
            // taps do nothing.
            root.setOnClickListener { listener?.invoke(data) }
        }
    }
}
