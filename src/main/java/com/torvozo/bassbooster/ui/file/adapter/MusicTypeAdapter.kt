/*
 * Binds each effect preset to a row that shows its name string and its icon, which Glide loads. A
 * row is highlighted through its activated state. Changing selectedPosition repaints nothing by
 * itself, so callers set it and then call setRefreshList to redraw.
 */
package com.torvozo.bassbooster.ui.file.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.listeners.AdapterItemClickListener
import com.bumptech.glide.Glide
import com.torvozo.bassbooster.databinding.ItemMusicTypeBinding
import com.torvozo.bassbooster.ui.file.model.effects.Settings
import com.tormero.core.CoreRecyclerViewAdapter

/**
 * Effect presets of the editor. The row whose settings index equals selectedPosition is highlighted.
 */
class MusicTypeAdapter : CoreRecyclerViewAdapter<Settings, ItemMusicTypeBinding>() {

    var selectedPosition: Int = 0

    var listener: ((Settings) -> Unit)? = null

    fun setRefreshList() {
        notifyDataSetChanged()
    }

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ItemMusicTypeBinding {
        return ItemMusicTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(binding: ItemMusicTypeBinding, item: Settings, context: Context) {
        // The match is on the preset's index, not its place in the list. Example: with
        // selectedPosition 2, only the Settings whose index is 2 is activated, wherever it sits.
        binding.root.isActivated = item.index == selectedPosition
        binding.tvName.text = context.getString(item.resId)
        Glide.with(context).load(item.resDrawId).into(binding.ivIcon)
        binding.root.setOnClickListener(AdapterItemClickListener(this, 4, item))
    }
}
