/*
 * Shows a RecyclerView list that mixes audio rows with native ad entries, using the inflate and
 * bind hooks of CoreRecyclerViewAdapter. getItemViewType tags each item as an ad or an audio row,
 * and inflateBinding picks the layout for that tag. bindItem then casts the binding and the item
 * back using the same test. Audio rows go through bindAudioItem, which subclasses can override,
 * and read the shared highlightQuery to mark matching text in names and artists.
 */
package com.torvozo.bassbooster.ui.file

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.soldatia.ads.native_ad.NativePackageView
import com.soldatia.ads.native_ad.admob_ads.AdmobNativePackage
import com.torvozo.bassbooster.common.extension.formatDuration
import com.torvozo.bassbooster.common.extension.highlight
import com.torvozo.bassbooster.databinding.ItemAudioFileBinding
import com.torvozo.bassbooster.databinding.ItemCategoryNativeAdBinding
import com.wz.domain.models.Audio
import com.tormero.core.CoreRecyclerViewAdapter

abstract class BaseAudioAdapter : CoreRecyclerViewAdapter<Any, ViewBinding>() {
    @JvmField
    var itemCallback: ((Audio) -> Unit)? = null
    /**
     * Read only when a row is bound, so a new query changes already-bound rows only after they are
     * bound again.
     */
    var highlightQuery: String = ""

    companion object {
        private const val NATIVE_AD = 0
        private const val DEFAULT = 1
    }

    @JvmField
    var listener: FileFragmentStateHandler? = null
    /**
     * Any item that is not a NativePackageView counts as DEFAULT, and bindItem then casts it to
     * Audio, so the list may hold only these two kinds of item.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is NativePackageView -> NATIVE_AD
            else -> DEFAULT
        }
    }

    override fun inflateBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // The view type from getItemViewType decides the layout, and bindItem's casts depend on
        // this pairing staying in step.
        return when (viewType) {
            NATIVE_AD -> {
                ItemCategoryNativeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            else -> {
                ItemAudioFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }

    override fun bindItem(
        binding: ViewBinding,
        item: Any,
        context: Context
    ) {
        when {
            (item is NativePackageView) -> {
                binding as ItemCategoryNativeAdBinding
                item as AdmobNativePackage
                val view = item.view
                binding.apply {
                    if (view != null) {
                        // Detach the ad view from its previous container before adding it here
                        try {
                            (view.parent as ViewGroup?)?.removeAllViews()
                            // Clearing the holder's own container as well stops a recycled ad row
                            // from showing its previous ad next to the new one.
                            layoutNativeAd.removeAllViews()
                        } catch (e: Exception) {
                        }
                        layoutNativeAd.addView(view)
                    }
                }
            }
            else -> {
                bindAudioItem(binding = binding as ItemAudioFileBinding, data = item as Audio, context)
            }
        }
    }

    /**
     * Called from bindItem for every non-ad item and open, so subclasses can replace or extend how
     * an audio row is filled in.
     */
    open fun bindAudioItem(binding: ItemAudioFileBinding, data: Audio, context: Context) {
        binding.apply {
            tvName.text = highlight(context.getColor(2131099743), data.displayName, highlightQuery)
            tvArtist.text = highlight(context.getColor(2131099743), data.artist, highlightQuery)
            // The duration is narrowed to Int before it is formatted.
            tvDuration.text = data.duration.toInt()
                .formatDuration()
            // The row opens the audio through itemCallback and the action button goes to
            // listener; taps do nothing while the target is null.
            root.setOnClickListener {
                itemCallback?.invoke(data)
            }
            ivAction.setOnClickListener(AudioAdapterClickListener(this@BaseAudioAdapter, data, 1))
        }
    }

}
