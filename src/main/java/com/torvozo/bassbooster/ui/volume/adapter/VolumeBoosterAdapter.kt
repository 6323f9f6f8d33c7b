/*
 * Shows the volume presets as clickable rows and marks as activated the row whose id equals
 * selectedId. inflateBinding creates each row from item_btn_volume, and bindItem fills it and
 * attaches the click handler. Changing selectedId does not redraw anything by itself, because rows
 * read it only while being bound.
 */
package com.torvozo.bassbooster.ui.volume.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.ItemBtnVolumeBinding
import com.torvozo.bassbooster.ui.volume.model.Volume
import com.tormero.core.CoreRecyclerViewAdapter

class VolumeBoosterAdapter :
    CoreRecyclerViewAdapter<Volume, ItemBtnVolumeBinding>() {
    /**
     * Matched against each Volume.id in bindItem. The default 0 selects the "Mute" preset from
     * VolumeProvider.
     */
    var selectedId: Int = 0
    /**
     * Told which preset a row click picked.
     */
    var onDataItemClick: ((Volume) -> Unit)? = null
    override fun inflateBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemBtnVolumeBinding {
        return ItemBtnVolumeBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_btn_volume, parent, false)
        )
    }
    override fun bindItem(
        binding: ItemBtnVolumeBinding,
        item: Volume,
        context: Context
    ) {
        binding.root.apply {
            // Set on every bind, so a recycled row drops the activated state left from an earlier
            // item.
            isActivated = item.id == selectedId
            binding.title.text = item.name
            setOnClickListener {
                onDataItemClick?.invoke(item)
            }
        }
    }
}
