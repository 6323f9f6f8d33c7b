/*
 * Supplies list rows for animation resources: each item is an Int handed to the row's Lottie view
 * as its animation. Each row is inflated from its own item layout, and the Lottie view in it is
 * checked before the binding is built.
 */
package com.torvozo.bassbooster.ui.premium.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.ItemVipAnimationBinding
import com.tormero.core.CoreRecyclerViewAdapter

class SliderAdapter : CoreRecyclerViewAdapter<Int, ItemVipAnimationBinding>() {

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vip_animation, parent, false)
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animation_view)
        // Inflation does not attach to the parent. A layout lacking animation_view fails here with
        // the view's resource name, instead of failing later in bindItem.
        if (animationView == null) {
            val resourceName = view.resources.getResourceName(R.id.animation_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ItemVipAnimationBinding(view as ConstraintLayout, animationView)
    }

    override fun bindItem(binding: ItemVipAnimationBinding, item: Int, context: Context) {
        binding.animationView.setAnimation(item)
    }
}
