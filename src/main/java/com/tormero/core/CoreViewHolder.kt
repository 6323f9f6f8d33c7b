/*
 * Holder that exposes its view binding and the root view's context to adapter binding code.
 */
package com.tormero.core

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class CoreViewHolder<T, V : ViewBinding>(val binding: V) :
    RecyclerView.ViewHolder(binding.root) {
    val context: Context = binding.root.context
}
